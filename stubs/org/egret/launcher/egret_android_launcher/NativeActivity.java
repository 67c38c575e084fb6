// Stand-in for the Egret launcher runtime (no registry serves it): only what MainActivity uses.
package org.egret.launcher.egret_android_launcher;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity hosting the runtime: creates its launcher, which reports progress to progressCallback.
 */
public class NativeActivity extends Activity {
    public NativeLauncher launcher;
    public NativeCallback progressCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = new NativeLauncher(this);
    }
}
