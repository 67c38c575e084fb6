// Stand-in for the Egret launcher runtime (no registry serves it): only what MainActivity uses.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    /**
     * Native handler of a call that the game script makes by name.
     */
    interface INativeInterface {
        void callback(String message);
    }
}
