// Stand-in for the Egret launcher runtime (no registry serves it): only what MainActivity uses.
// It runs no game: it reports the runtime's progress, and offers the game script's side of the
// external interfaces (callFromScript, toScript) to the start runner and the tests.
package org.egret.launcher.egret_android_launcher;

import android.widget.FrameLayout;
import android.widget.ImageView;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeLauncher {
    public int closeLoadingViewAutomatically = 1;
    public int clearGameCache = 0;
    public int logLevel = 0;
    /** Every progress key reported, in order. */
    public final List<String> progress = new ArrayList<>();
    /** Every message sent to the game script as {name, message}, in order. */
    public final List<String[]> toScript = new ArrayList<>();
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final NativeActivity activity;

    NativeLauncher(NativeActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the loading image in the root layout.
     */
    public void initViews(FrameLayout rootLayout, int loadingImage, int loadingTime) {
        ImageView loading = new ImageView(activity);
        loading.setImageResource(loadingImage);
        rootLayout.addView(loading);
    }

    public void disableNativeRender() {
    }

    /**
     * Ignores the token and reports every progress step before returning, unlike the real
     * launcher, which loads the runtime asynchronously.
     */
    public void loadRuntime(String token) {
        report("requestingRuntime", 0);
        report("loadingRuntime", 100);
        report("loadingGame", 100);
    }

    public void startRuntime(boolean showFPS) {
        report("gameStarted", 0);
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String message) {
        toScript.add(new String[]{name, message});
    }

    /**
     * The game script calling a registered interface by name.
     */
    public void callFromScript(String name, String message) {
        interfaces.get(name).callback(message);
    }

    private void report(String key, int value) {
        progress.add(key);
        if (activity.progressCallback != null) {
            activity.progressCallback.onCallback(key, value);
        }
    }
}
