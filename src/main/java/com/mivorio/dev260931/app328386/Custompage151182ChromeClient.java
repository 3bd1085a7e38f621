package com.mivorio.dev260931.app328386;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Tells Custompage151182 how loading goes: while a page loads, showRefreshProgress is set and the
 * Refresh item shows the progress view.
 */
final class Custompage151182ChromeClient extends WebChromeClient {

    private final Custompage151182 page;

    Custompage151182ChromeClient(Custompage151182 page) {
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
