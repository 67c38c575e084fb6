// Stand-in for the Quick channel SDK (sign-in and billing; no registry serves it): only what the project calls.
package com.qmhygamevivo;

import android.app.Activity;

import com.qmhygamevivo.entity.GameRoleInfo;
import com.qmhygamevivo.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();
    /** The last order and the role it was paid for. */
    public OrderInfo order;
    public GameRoleInfo role;

    public static Payment getInstance() {
        return instance;
    }

    /**
     * Keeps the order; no billing stands behind it, so it is always answered unpaid.
     */
    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        this.order = order;
        this.role = role;
        Platform.getInstance().payNotifier.onFailed(order.cpOrderID, "unpaid", "no billing service");
    }
}
