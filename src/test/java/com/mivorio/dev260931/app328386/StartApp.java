/*
 * Launches the app's entry activity through LaunchTest.launch and prints, without asserting, its
 * class and title, the action bar mode, each spinner entry with the selected one marked, the
 * WebView's last loaded URL and each action-menu title, finding each widget by type in the decor
 * view.
 */
package com.mivorio.dev260931.app328386;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.webkit.WebView;
import android.widget.Spinner;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the Android launcher does and prints its first screen
 * (README: "Start").
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = LaunchTest.launch();
        ActionBar bar = ((SherlockActivity) activity).getSupportActionBar();
        System.out.println("Activity: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        System.out.println("Action bar navigation mode: " + (bar.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST ? "list" : "standard"));
        Spinner spinner = find(activity.getWindow().getDecorView(), Spinner.class);
        // With no Spinner on screen, spinner is null and the check ends the loop before anything
        // prints.
        for (int i = 0; spinner != null && i < spinner.getCount(); i++) {
            // The star goes on the entry whose position equals the selected navigation index; with
            // index 0 selected, the first entry is starred.
            System.out.println((i == bar.getSelectedNavigationIndex() ? "  * " : "    ") + spinner.getItemAtPosition(i));
        }
        WebView webView = find(activity.getWindow().getDecorView(), WebView.class);
        System.out.println("WebView: " + shadowOf(webView).getLastLoadedUrl());
        Menu menu = find(activity.getWindow().getDecorView(), ActionMenuView.class).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle());
        }
    }

    /**
     * Searches depth-first in pre-order: the view itself is tested first, then each child subtree
     * in index order, so the first match in that order is returned; null means no view of that
     * type exists below.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // A view that is not a ViewGroup fails this condition at once, which ends the recursion at
        // leaves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
