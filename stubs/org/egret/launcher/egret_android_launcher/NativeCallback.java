// Stand-in for the Egret launcher runtime (no registry serves it): only what MainActivity uses.
package org.egret.launcher.egret_android_launcher;

/**
 * Receives the runtime's progress reports.
 */
public interface NativeCallback {
    void onCallback(String msgKey, int msgValue);
}
