/*
 * Runs the shared page behaviour against every page in PAGES. It covers default content from the
 * page's string resource, the sub-page named by the NAVIGATION_PAGE extra, path rejection and
 * saved-state fallback by group, history restore after recreation, Back walking the history, and
 * the Refresh item reloading and showing progress. Helpers build each page from its class name and
 * reach its WebView, its shadow and its action menu.
 */
package com.mivorio.dev260931.app328386;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ActionMenuView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * The ids follow the order of the bar's page list: other tests rely on index 0 being the
     * launcher page and index 9 being 151186. Groups split by string comparison: ids below 151181
     * are group one, 151181 to 151184 are group two, and 151185 and up are group three.
     */
    static final String[] PAGES = {"151176", "151178", "151179", "151180", "151181", "151182", "151183",
        "151184", "151185", "151186", "151187", "151188"};

    /**
     * Builds the controller but does not create the page, so callers choose setup or create. A
     * null extra leaves the NAVIGATION_PAGE extra out, which gives the default content.
     */
    static ActivityController<? extends Activity> page(String id, String extra) throws Exception {
        Class<? extends Activity> type = Class.forName(PagesTest.class.getPackage().getName() + ".Custompage" + id)
                .asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extra != null) {
            intent.putExtra("com.mivorio.dev260931.app328386.NAVIGATION_PAGE", extra);
        }
        return Robolectric.buildActivity(type, intent);
    }

    static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    static ShadowWebView web(Activity page) {
        return shadowOf(webView(page));
    }

    static String asset(String id, String path) {
        return "file:///android_asset/Custompage" + id + path;
    }

    static Menu menu(Activity page) {
        // Gives null while no menu view exists yet, as on a page that is only created.
        ActionMenuView view = StartApp.find(page.getWindow().getDecorView(), ActionMenuView.class);
        return view == null ? null : view.getMenu();
    }

    private static void back(Activity page) {
        // Sends both down and up so the activity sees a full key press.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void eachPageLoadsItsDefaultContent() throws Exception {
        for (String id : PAGES) {
            Activity page = page(id, null).setup().get();
            String content = page.getString(page.getResources()
                    .getIdentifier("Custompage" + id + "_webview_content", "string", page.getPackageName()));
            assertEquals(asset(id, "/index.html"), content);
            assertEquals(content, web(page).getLastLoadedUrl());
            // Opening the asset proves that the file exists, not just its URL, since a missing
            // file throws.
            page.getAssets().open("Custompage" + id + "/index.html").close();
        }
    }

    @Test
    public void eachPageLoadsTheSubPageThatTheExtraNames() throws Exception {
        for (String id : PAGES) {
            assertEquals(asset(id, "/more/page.html"), web(page(id, "/more/page.html").setup().get()).getLastLoadedUrl());
        }
    }

    @Test
    public void groupsTwoAndThreeRejectPathsThatLeaveTheAssetFolder() throws Exception {
        for (String id : PAGES) {
            // Group one is skipped; only ids from 151181 up reject such paths.
            if (id.compareTo("151181") < 0) {
                continue;
            }
            // Plain, percent-encoded and backslash forms of .. must each fall back to index.html.
            for (String extra : new String[] {"/../x.html", "/%2E%2E/x.html", "/..\\x.html"}) {
                assertEquals(id + extra, asset(id, "/index.html"), web(page(id, extra).setup().get()).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void aRejectedPathFallsBackToSavedStateInGroupThreeOnly() throws Exception {
        for (String id : PAGES) {
            if (id.compareTo("151181") < 0) {
                continue;
            }
            ActivityController<? extends Activity> first = page(id, null).setup();
            web(first.get()).pushEntryToHistory(asset(id, "/a.html"));
            Bundle state = new Bundle();
            first.saveInstanceState(state);
            // With a.html on top of the saved history, group two still loads index.html, while
            // group three restores a.html.
            String expected = id.compareTo("151185") < 0 ? asset(id, "/index.html") : asset(id, "/a.html");
            assertEquals(id, expected, web(page(id, "/../x.html").setup(state).get()).getLastLoadedUrl());
        }
    }

    @Test
    public void aRecreatedPageRestoresItsHistory() throws Exception {
        for (String id : PAGES) {
            ActivityController<? extends Activity> controller = page(id, null).setup();
            web(controller.get()).pushEntryToHistory(asset(id, "/a.html"));
            web(controller.get()).pushEntryToHistory(asset(id, "/b.html"));
            // Recreating saves and restores state, so b.html, the last entry, loads again and
            // a.html stays behind it for going back.
            Activity again = controller.recreate().get();
            assertEquals(asset(id, "/b.html"), web(again).getLastLoadedUrl());
            assertTrue(webView(again).canGoBack());
        }
    }

    @Test
    public void savedStateKeepsTheViewHierarchyBesideTheHistory() throws Exception {
        for (String id : PAGES) {
            Bundle state = new Bundle();
            page(id, null).setup().saveInstanceState(state);
            // Activity's own onSaveInstanceState writes this key, so its presence shows that the
            // page called super while adding its history.
            assertTrue(id, state.containsKey("android:viewHierarchyState"));
        }
    }

    @Test
    public void backWalksTheHistoryThenLeavesThePage() throws Exception {
        for (String id : PAGES) {
            Activity page = page(id, null).setup().get();
            web(page).pushEntryToHistory(asset(id, "/a.html"));
            web(page).pushEntryToHistory(asset(id, "/b.html"));
            // The first Back moves from b.html to a.html without finishing; the second finishes
            // the page, so a.html is expected to be the oldest history entry.
            back(page);
            assertEquals(asset(id, "/a.html"), webView(page).getUrl());
            assertFalse(page.isFinishing());
            back(page);
            assertTrue(id, page.isFinishing());
        }
    }

    @Test
    public void refreshReloadsThePage() throws Exception {
        for (String id : PAGES) {
            Activity page = page(id, null).setup().get();
            assertEquals("Refresh", menu(page).findItem(R.id.refresh).getTitle().toString());
            assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
            assertEquals(id, 1, web(page).getReloadInvocations());
        }
    }

    @Test
    public void theRefreshItemShowsProgressWhileAPageLoads() throws Exception {
        for (String id : PAGES) {
            Activity page = page(id, null).setup().get();
            android.view.MenuItem refresh = menu(page).findItem(R.id.refresh);
            // Progress 10 is below 100, so the chrome client marks loading and the item's action
            // view becomes a ProgressBar; 100 ends loading and clears the action view again.
            web(page).getWebChromeClient().onProgressChanged(webView(page), 10);
            assertTrue(id, refresh.getActionView() instanceof ProgressBar);
            web(page).getWebChromeClient().onProgressChanged(webView(page), 100);
            assertNull(id, refresh.getActionView());
        }
    }

    @Test
    public void aLoadBegunBeforeTheMenuShowsOnceTheMenuIsBuilt() throws Exception {
        for (String id : PAGES) {
            // Only create runs, so the menu is not built yet and progress reported now has to be
            // held until it is.
            ActivityController<? extends Activity> controller = page(id, null).create();
            assertNull(menu(controller.get()));
            web(controller.get()).getWebChromeClient().onProgressChanged(webView(controller.get()), 10);
            controller.start().resume().visible();
            // Idling lets the pending menu build run, after which the Refresh item must show the
            // progress that arrived earlier.
            ShadowLooper.idleMainLooper();
            assertTrue(id, menu(controller.get()).findItem(R.id.refresh).getActionView() instanceof ProgressBar);
        }
    }
}
