// Stand-in for the Quick channel SDK (sign-in and billing; no registry serves it): only what the project calls.
package com.qmhygamevivo.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String error, String message);
}
