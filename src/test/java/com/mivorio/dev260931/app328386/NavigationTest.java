/*
 * Checks ActionBarHelper's list navigation on real pages. Each bar lists every page in
 * PagesTest.PAGES order with its own entry selected and no title. Picking another entry starts
 * that page while the bar returns to its own entry, and the home item starts the launcher page.
 */
package com.mivorio.dev260931.app328386;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static ActionBar bar(Activity page) {
        return ((SherlockActivity) page).getSupportActionBar();
    }

    private static Spinner dropDown(Activity page) {
        // Finds the bar's drop-down by searching the window's view tree for a Spinner.
        return StartApp.find(page.getWindow().getDecorView(), Spinner.class);
    }

    @Test
    public void eachBarListsThePagesWithItsOwnSelected() throws Exception {
        for (int i = 0; i < PagesTest.PAGES.length; i++) {
            Activity page = PagesTest.page(PagesTest.PAGES[i], null).setup().get();
            assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar(page).getNavigationMode());
            // Page i must select entry i, because the page list follows the same order as PAGES.
            assertEquals(i, bar(page).getSelectedNavigationIndex());
            Spinner dropDown = dropDown(page);
            assertEquals(PagesTest.PAGES.length, dropDown.getCount());
            for (int j = 0; j < PagesTest.PAGES.length; j++) {
                // Entries show the manifest labels that MenuSource reads for each class, expected
                // here as "Page " plus the id.
                assertEquals("Page " + PagesTest.PAGES[j], dropDown.getItemAtPosition(j).toString());
            }
        }
    }

    @Test
    public void theBarDoesNotShowTheTitle() throws Exception {
        Activity page = PagesTest.page("151183", null).setup().get();
        // Masking with DISPLAY_SHOW_TITLE gives 0 because setupNavigation was given showTitle
        // false.
        assertEquals(0, bar(page).getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
    }

    @Test
    public void pickingAPageOpensItAndTheLeftPageStaysSelected() throws Exception {
        ActivityController<? extends Activity> controller = PagesTest.page("151176", null).setup();
        Activity page = controller.get();
        // Position 9 of PAGES is 151186, so picking it from page 151176 must start
        // Custompage151186; idling the main looper lets the pending selection reach the navigation
        // listener.
        dropDown(page).setSelection(9);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Custompage151186.class.getName(), started.getComponent().getClassName());
        // Exactly one activity starts, because moving the bar back to its own entry hits the
        // listener's own-position check, which starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Once the page is back in front, index 0, its own entry, must be selected in both the bar
        // and the spinner.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(0, bar(page).getSelectedNavigationIndex());
        assertEquals(0, dropDown(page).getSelectedItemPosition());
    }

    @Test
    public void theAppIconOpensTheLauncherPageAndOtherItemsGoToTheBaseClass() throws Exception {
        Activity page = PagesTest.page("151187", null).setup().get();
        assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Custompage151176.class.getName(), started.getComponent().getClassName());
        assertFalse(shadowOf(page).clickMenuItem(R.id.webView1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
