package com.mivorio.dev260931.app328386;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Tells Custompage151183 how loading goes: while a page loads, showRefreshProgress is set and the
 * Refresh item shows the progress view.
 */
final class Custompage151183ChromeClient extends WebChromeClient {

    private final Custompage151183 page;

    Custompage151183ChromeClient(Custompage151183 page) {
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
