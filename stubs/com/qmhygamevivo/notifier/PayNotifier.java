// Stand-in for the Quick channel SDK (sign-in and billing; no registry serves it): only what the project calls.
package com.qmhygamevivo.notifier;

public interface PayNotifier {
    void onSuccess(String channelOrder, String extrasParams, String channel);
    void onFailed(String channelOrder, String error, String message);
    void onCancel(String channelOrder);
}
