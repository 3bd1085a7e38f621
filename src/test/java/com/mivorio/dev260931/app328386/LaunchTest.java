/*
 * Checks that the activity the manifest marks as MAIN/LAUNCHER is Custompage151176, and that it
 * opens on its default asset page.
 */
package com.mivorio.dev260931.app328386;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the activity that the manifest names for MAIN/LAUNCHER, as the Android launcher does. */
    static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent within this package finds the launcher activity from the
        // manifest, and its class is then loaded by name, so the test follows the manifest rather
        // than a fixed class.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void launcherPageOpensWithItsDefaultContent() throws Exception {
        Custompage151176 page = (Custompage151176) launch();
        // The cast itself fails if the manifest's launcher becomes another page.
        assertEquals("file:///android_asset/Custompage151176/index.html", shadowOf(page.webView).getLastLoadedUrl());
    }
}
