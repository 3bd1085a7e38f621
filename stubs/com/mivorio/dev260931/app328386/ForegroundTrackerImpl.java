// Stand-in for the ad network's foreground tracker, which is not rebuilt here: it only tells
// whether an activity is between its resume and its pause.
package com.mivorio.dev260931.app328386;

final class ForegroundTrackerImpl {

    private boolean showing;

    void onCreate() {
    }

    void onStart() {
    }

    void onResume() {
        showing = true;
    }

    void onPause() {
        showing = false;
    }

    void onDestroy() {
    }

    boolean isShowing() {
        return showing;
    }
}
