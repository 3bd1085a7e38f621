/*
 * Tests the web event handling of page activities built through PagesTest. It checks which URLs
 * the WebViewClient keeps in the WebView and which it hands out as ACTION_VIEW intents. It also
 * checks that a load error shows the load_error dialog until OK is pressed, and how the
 * DownloadListener passes a download's URL and MIME type on. Started intents are read back from
 * Robolectric's shadow application.
 */
package com.mivorio.dev260931.app328386;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {

    /**
     * Takes the next intent recorded as started and removes it from that record, returning null
     * when none is waiting, so each launch is seen once.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void webAndFileLinksStayInTheWebViewOthersGoToTheirApp() throws Exception {
        Activity page = PagesTest.page("151185", null).setup().get();
        WebView webView = PagesTest.webView(page);
        WebViewClient client = PagesTest.web(page).getWebViewClient();
        // The upper-case HTTPS and the file URL must also return false, so scheme case and file
        // URLs are covered.
        for (String url : new String[] {"http://example.com/", "HTTPS://example.com/a", "file:///android_asset/x.html"}) {
            assertFalse(url, client.shouldOverrideUrlLoading(webView, url));
        }
        // None of the three kept URLs may launch anything.
        assertNull(nextStarted());
        // A mailto link returns true and must start ACTION_VIEW with the link unchanged as its
        // data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("mailto:someone@example.com", started.getDataString());
    }

    @Test
    public void aFailedLoadShowsDialogZeroWhichOkCloses() throws Exception {
        Activity page = PagesTest.page("151179", null).setup().get();
        PagesTest.web(page).getWebViewClient().onReceivedError(PagesTest.webView(page),
                WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://example.com/");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.load_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal is processed on the main looper, so it is drained before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDownloadIsHandedToTheSystemWithItsTypeWhenGiven() throws Exception {
        Activity page = PagesTest.page("151182", null).setup().get();
        PagesTest.web(page).getDownloadListener().onDownloadStart("http://example.com/f.pdf", "agent", "", "application/pdf", 10);
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://example.com/f.pdf", started.getDataString());
        assertEquals("application/pdf", started.getType());
        // An empty MIME type with zero length must still give an intent with the URL as data, but
        // no type.
        PagesTest.web(page).getDownloadListener().onDownloadStart("http://example.com/f", "agent", "", "", 0);
        started = nextStarted();
        assertEquals("http://example.com/f", started.getDataString());
        assertNull(started.getType());
    }
}
