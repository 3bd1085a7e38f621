// Stand-in for the ad network's pause handler, which is not rebuilt here: it takes the lifecycle
// calls of ActivityLifecycleHub and does nothing with them.
package com.mivorio.dev260931.app328386;

final class PauseHandlerImpl {

    void onCreate() {
    }

    void onResume() {
    }

    void onBackPressed() {
    }

    void onPause() {
    }

    void onStop() {
    }

    void onDestroy() {
    }
}
