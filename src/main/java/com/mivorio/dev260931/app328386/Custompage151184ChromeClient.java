package com.mivorio.dev260931.app328386;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Tells Custompage151184 how loading goes: while a page loads, showRefreshProgress is set and the
 * Refresh item shows the progress view.
 */
final class Custompage151184ChromeClient extends WebChromeClient {

    private final Custompage151184 page;

    Custompage151184ChromeClient(Custompage151184 page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        boolean loading = newProgress < 100;
        if (loading == page.showRefreshProgress) {
            return;
        }
        page.showRefreshProgress = loading;
        if (loading) {
            page.showProgress();
        } else {
            page.hideProgress();
        }
    }
}
