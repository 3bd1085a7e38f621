package com.mivorio.dev260931.app328386;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

/**
 * Builds the action bar's page list from a string array of activity class names, each shown by
 * its manifest label.
 */
public class MenuSource {

    /** One entry of the list: the page's activity class and the title it is shown by. */
    static final class Page {
        final String className;
        final CharSequence title;

        Page(String className, CharSequence title) {
            this.className = className;
            this.title = title;
        }

        @Override
        public String toString() {
            return title.toString();
        }
    }

    /**
     * Returns the pages named by the array resource {@code name}, bound to {@code context}, the
     * activity that shows them. An unknown name gives an empty list.
     */
    public ArrayAdapter<Page> getList(Context context, String name) {
        ArrayAdapter<Page> pages = new ArrayAdapter<Page>(context,
                com.actionbarsherlock.R.layout.sherlock_spinner_item);
        pages.setDropDownViewResource(com.actionbarsherlock.R.layout.sherlock_spinner_dropdown_item);
        int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
        if (id == 0) {
            return pages;
        }
        PackageManager packageManager = context.getPackageManager();
        for (String className : context.getResources().getStringArray(id)) {
            CharSequence title;
            try {
                title = packageManager.getActivityInfo(new ComponentName(context, className), 0)
                        .loadLabel(packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                title = className;
            }
            pages.add(new Page(className, title));
        }
        return pages;
    }
}
