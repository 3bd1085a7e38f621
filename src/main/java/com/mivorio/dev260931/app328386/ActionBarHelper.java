package com.mivorio.dev260931.app328386;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Puts the app's page list in a page's action bar as list navigation, and handles the action
 * bar items that every page shares.
 */
public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    /** List navigation when the app's page list has entries, else standard navigation. */
    public static int getDefaultMode(Context context) {
        return new MenuSource().getList(context, "list").isEmpty()
                ? ActionBar.NAVIGATION_MODE_STANDARD : ActionBar.NAVIGATION_MODE_LIST;
    }

    /**
     * Shows {@code pages} in the bar's drop-down with the page's own entry selected; picking
     * another entry opens that page, and the bar goes back to the own entry. {@code showTitle}
     * tells whether the bar also shows the title.
     */
    public static void setupNavigation(final ActionBar bar, boolean showTitle,
            final ArrayAdapter<MenuSource.Page> pages) {
        final Context context = pages.getContext();
        int own = -1;
        for (int i = 0; i < pages.getCount(); i++) {
            if (pages.getItem(i).className.equals(context.getClass().getName())) {
                own = i;
            }
        }
        final int ownIndex = own;
        bar.setDisplayShowTitleEnabled(showTitle);
        bar.setHomeButtonEnabled(true);
        bar.setListNavigationCallbacks(pages, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int position, long itemId) {
                if (position == ownIndex) {
                    return false;
                }
                context.startActivity(new Intent().setClassName(context, pages.getItem(position).className));
                bar.setSelectedNavigationItem(ownIndex);
                return true;
            }
        });
        if (ownIndex >= 0) {
            bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            bar.setSelectedNavigationItem(ownIndex);
        }
    }

    public static void applyMode(ActionBar bar, int mode) {
        bar.setNavigationMode(mode);
    }

    /** Applies the mode again when a page comes back to the front; a page without a bar is left. */
    public static void refreshMode(ActionBar bar, int mode) {
        if (bar != null) {
            applyMode(bar, mode);
        }
    }

    /** The app icon opens the launcher page; any other item is left to the caller. */
    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }
}
