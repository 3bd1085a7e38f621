// Stand-in for the ad network's back-press handler, which is not rebuilt here: it takes the
// lifecycle calls of ActivityLifecycleHub and does nothing with them.
package com.mivorio.dev260931.app328386;

final class BackPressHandlerImpl {

    void onCreate() {
    }

    void onStart() {
    }

    void onResume() {
    }

    void onPause() {
    }

    void onDestroy() {
    }
}
