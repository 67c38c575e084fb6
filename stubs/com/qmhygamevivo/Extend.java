// Stand-in for the Quick channel SDK (sign-in and billing; no registry serves it): only what the project calls.
package com.qmhygamevivo;

public class Extend {
    private static final Extend instance = new Extend();
    /** The channel this package is built for. */
    private static final int CHANNEL_TYPE = 24;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
