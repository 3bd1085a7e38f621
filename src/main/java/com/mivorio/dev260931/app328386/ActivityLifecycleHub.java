/*
 * Forwards Android activity lifecycle events to four static handler objects, in a fixed order for
 * each event. Not every handler receives every event. The query methods ask the tracker but ignore
 * its answer and return false.
 */
package com.mivorio.dev260931.app328386;

import android.app.Activity;

public final class ActivityLifecycleHub {

    /**
     * All four handlers are built once when the class loads and are shared by every caller, so
     * their state lasts across activities.
     */
    private static ForegroundTrackerImpl foregroundTracker = new ForegroundTrackerImpl();
    private static BackPressHandlerImpl backPressHandler = new BackPressHandlerImpl();
    private static PauseHandlerImpl pauseHandler = new PauseHandlerImpl();
    private static ReloadHandlerImpl reloadHandler = new ReloadHandlerImpl();

    /**
     * The activity argument is not passed on to the handlers.
     */
    static void onActivityResumed(Activity activity) {
        backPressHandler.onResume();
        foregroundTracker.onResume();
        pauseHandler.onResume();
        reloadHandler.onResume();
    }

    /**
     * Always returns false, whatever the tracker holds.
     */
    public static boolean isAdShowing() {
        // The tracker is queried twice and both results are discarded.
        foregroundTracker.isShowing();
        foregroundTracker.isShowing();
        return false;
    }

    static void onBackPressed(Activity activity) {
        pauseHandler.onBackPressed();
        reloadHandler.onBackPressed();
    }

    public static boolean isInterstitialReady() {
        foregroundTracker.isShowing();
        return false;
    }

    /**
     * The order here differs from resume: the pause and reload handlers go first, and back-press
     * goes last.
     */
    static void onActivityPaused() {
        pauseHandler.onPause();
        reloadHandler.onPause();
        foregroundTracker.onPause();
        backPressHandler.onPause();
    }

    /**
     * Stop reaches only the pause and reload handlers, while start reaches only the back-press
     * handler and the tracker.
     */
    static void onActivityStopped() {
        pauseHandler.onStop();
        reloadHandler.onStop();
    }

    static void onActivityStarted() {
        backPressHandler.onStart();
        foregroundTracker.onStart();
    }

    static void onActivityCreated() {
        backPressHandler.onCreate();
        foregroundTracker.onCreate();
        pauseHandler.onCreate();
        reloadHandler.onCreate();
    }

    static void onActivityDestroyed() {
        backPressHandler.onDestroy();
        foregroundTracker.onDestroy();
        pauseHandler.onDestroy();
        reloadHandler.onDestroy();
    }

    public static boolean isEnabled() {
        return false;
    }

    /**
     * Empty, because the static field initializers already build the handlers.
     */
    public static void init() {}
}
