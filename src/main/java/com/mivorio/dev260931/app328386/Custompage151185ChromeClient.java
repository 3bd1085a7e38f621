package com.mivorio.dev260931.app328386;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Tells Custompage151185 how loading goes: while a page loads, progressOnMenu is set and the
 * Refresh item shows the progress view.
 */
final class Custompage151185ChromeClient extends WebChromeClient {

    private final Custompage151185 page;

    Custompage151185ChromeClient(Custompage151185 page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        boolean loading = newProgress < 100;
        if (loading == page.progressOnMenu) {
            return;
        }
        page.progressOnMenu = loading;
        if (loading) {
            page.showProgress();
        } else {
            page.hideProgress();
        }
    }
}
