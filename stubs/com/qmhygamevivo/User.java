// Stand-in for the Quick channel SDK (sign-in and billing; no registry serves it): only what the project calls.
package com.qmhygamevivo;

import android.app.Activity;

import com.qmhygamevivo.entity.GameRoleInfo;
import com.qmhygamevivo.entity.UserInfo;

public class User {
    private static final User instance = new User();
    /** The account the player signed in with at the SDK's login screen; null for none. */
    public UserInfo account;
    /** The last role handed in, and whether it was just created. */
    public GameRoleInfo role;
    public boolean roleCreated;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (account == null) {
            Platform.getInstance().loginNotifier.onCancel();
        } else {
            Platform.getInstance().loginNotifier.onSuccess(account);
        }
    }

    /**
     * The player switching to another account in the SDK.
     */
    public void switchAccount(UserInfo other) {
        account = other;
        Platform.getInstance().switchAccountNotifier.onSuccess(other);
    }

    public void logout(Activity activity) {
        account = null;
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        this.role = role;
        roleCreated = isCreate;
    }
}
