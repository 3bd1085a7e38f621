/*
 * Reports each lifecycle step of an activity to ActivityLifecycleHub, passing the activity itself
 * only on resume and on back press. A subclass that overrides any of these methods must still call
 * super, or the hub loses track of that step.
 */
package com.mivorio.dev260931.app328386;

import android.app.Activity;
import android.os.Bundle;

/** An activity that routes its own lifecycle to ActivityLifecycleHub. */
public class ActivityHostBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLifecycleHub.onActivityCreated();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHub.onActivityStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityLifecycleHub.onActivityResumed(this);
    }

    /**
     * The teardown steps tell the hub before super runs, while the setup steps tell it only after
     * super has finished.
     */
    @Override
    protected void onPause() {
        ActivityLifecycleHub.onActivityPaused();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ActivityLifecycleHub.onActivityStopped();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHub.onActivityDestroyed();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ActivityLifecycleHub.onBackPressed(this);
        super.onBackPressed();
    }
}
