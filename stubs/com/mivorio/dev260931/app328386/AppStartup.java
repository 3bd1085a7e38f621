// Stand-in for the ad network's start-up call, which is not rebuilt here: the ad integration is
// switched off, so starting it does nothing.
package com.mivorio.dev260931.app328386;

import android.app.Activity;

final class AppStartup {

    private AppStartup() {
    }

    static void start(Activity activity) {
    }
}
