// Stand-in for the Quick channel SDK (sign-in and billing; no registry serves it): only what the project calls.
package com.qmhygamevivo;

import com.qmhygamevivo.notifier.ExitNotifier;
import com.qmhygamevivo.notifier.InitNotifier;
import com.qmhygamevivo.notifier.LoginNotifier;
import com.qmhygamevivo.notifier.LogoutNotifier;
import com.qmhygamevivo.notifier.PayNotifier;
import com.qmhygamevivo.notifier.SwitchAccountNotifier;

/**
 * Keeps the notifiers through which the SDK answers.
 */
public class Platform {
    private static final Platform instance = new Platform();
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }

    /**
     * The channel has no exit dialog of its own.
     */
    public boolean isShowExitDialog() {
        return false;
    }
}
