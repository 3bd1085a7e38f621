package com.mivorio.dev260931.app328386;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Tells Custompage151180 how loading goes: while a page loads, progressVisible is set and the
 * Refresh item shows the progress view.
 */
final class Custompage151180ChromeClient extends WebChromeClient {

    private final Custompage151180 page;

    Custompage151180ChromeClient(Custompage151180 page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        boolean loading = newProgress < 100;
        if (loading == page.progressVisible) {
            return;
        }
        page.progressVisible = loading;
        if (loading) {
            page.showProgress();
        } else {
            page.hideProgress();
        }
    }
}
