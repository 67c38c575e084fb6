// Stand-in for the Quick channel SDK (sign-in and billing; no registry serves it): only what the project calls.
package com.qmhygamevivo;

import android.app.Application;

/**
 * The SDK's application setup; the stand-in has none to do.
 */
public class GameApplication extends Application {
}
