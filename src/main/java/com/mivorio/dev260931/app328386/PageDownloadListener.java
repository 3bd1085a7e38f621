/*
 * Turns a WebView download into an ACTION_VIEW intent for its URL and starts it from the given
 * activity, so another app handles the file.
 */
package com.mivorio.dev260931.app328386;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download to the system: ACTION_VIEW on its URL, with its MIME type when given. */
public class PageDownloadListener implements DownloadListener {

    private final Activity activity;

    public PageDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A null or empty MIME type leaves the type unset, so the intent resolves on the URL
        // alone; otherwise setDataAndType pairs the two.
        if (mimetype == null || mimetype.length() == 0) {
            intent.setData(Uri.parse(url));
        } else {
            intent.setDataAndType(Uri.parse(url), mimetype);
        }
        activity.startActivity(intent);
    }
}
