/*
 * Checks with Robolectric that activity hosts and pages keep ActivityLifecycleHub's foreground
 * tracker in step with their lifecycle: it reports showing after setup and stops after pause. Each
 * host also checks that the hub's isAdShowing, isInterstitialReady and isEnabled calls answer
 * false, and that back press still finishes the activity.
 */
package com.mivorio.dev260931.app328386;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleHubTest {

    /**
     * Reads the private static foregroundTracker field by reflection, so renaming that field or
     * changing its type away from ForegroundTrackerImpl breaks every test here.
     */
    private static boolean showing() throws Exception {
        Field tracker = ActivityLifecycleHub.class.getDeclaredField("foregroundTracker");
        tracker.setAccessible(true);
        return ((ForegroundTrackerImpl) tracker.get(null)).isShowing();
    }

    @Test
    public void aHostRunsItsLifecycleThroughTheHubWhichAnswersFalse() throws Exception {
        for (Class<? extends ActivityHostBase> host : java.util.Arrays.asList(
                FirstActivityHost.class, SecondActivityHost.class, ThirdActivityHost.class)) {
            ActivityController<? extends ActivityHostBase> controller = Robolectric.buildActivity(host).setup();
            assertTrue(showing());
            assertFalse(ActivityLifecycleHub.isAdShowing());
            assertFalse(ActivityLifecycleHub.isInterstitialReady());
            assertFalse(ActivityLifecycleHub.isEnabled());
            // Back press reaches the hub first and then the default handling, which finishes the
            // activity; the tracker still reads as showing until the pause that follows.
            controller.get().onBackPressed();
            assertTrue(controller.get().isFinishing());
            controller.pause();
            assertFalse(showing());
            controller.stop().destroy();
        }
    }

    @Test
    public void aPausedPageIsNoLongerShowing() throws Exception {
        for (String id : PagesTest.PAGES) {
            ActivityController<? extends Activity> controller = PagesTest.page(id, null).setup();
            assertTrue(id, showing());
            controller.pause();
            assertFalse(id, showing());
        }
    }
}
