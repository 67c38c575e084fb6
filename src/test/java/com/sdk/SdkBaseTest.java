/*
 * Tests the channel factory and the device-info helpers against Robolectric shadows.
 * SdkBase.createSdk picks an implementation from the static SdkCfg.SD_TYPE. That static outlives a
 * test, so restoreChannel puts it back to quick after each one. Device id, network state and
 * operator are checked while the shadow values are changed step by step.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dfh3.sdk.empty.EmptySdkImpl;
import com.quabevel.game.mhxyj.NetUtils;
import com.quabevel.game.mhxyj.SystemUtil;
import com.sdk.quick.GameApplication;
import com.sdk.quick.QuickSdkImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SdkBaseTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void restoreChannel() {
        SdkCfg.SD_TYPE = SdkCfg.quick;
    }

    @Test
    public void quickApplicationRunsTheApp() {
        assertTrue(app instanceof GameApplication);
    }

    @Test
    public void createSdkPicksTheChannel() {
        SdkBase quick = SdkBase.createSdk();
        assertEquals(QuickSdkImpl.class, quick.getClass());
        // The uid "1001" comes back as "241001", that is, prefixed with 24, the channel the login
        // report carries.
        assertEquals("241001", ((QuickSdkImpl) quick).getUUId("1001"));
        SdkCfg.SD_TYPE = SdkCfg.empty;
        assertEquals(EmptySdkImpl.class, SdkBase.createSdk().getClass());
        SdkCfg.SD_TYPE = SdkCfg.coolpad;
        // A channel with no implementation, here coolpad, gives null rather than a default.
        assertNull(SdkBase.createSdk());
    }

    @Test
    public void deviceIdFallsBackToAndroidId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        assertEquals("a1b2c3", SystemUtil.getDeviceID(app));
        // Without READ_PHONE_STATE the device id cannot be read, so the Android id is still used
        // after a device id is set. Only once the permission is granted does the device id win.
        shadowOf(tm).setDeviceId("860000000000001");
        shadowOf(tm).setReadPhoneStatePermission(false);
        assertEquals("a1b2c3", SystemUtil.getDeviceID(app));
        shadowOf(tm).setReadPhoneStatePermission(true);
        assertEquals("860000000000001", SystemUtil.getDeviceID(app));
    }

    @Test
    public void networkStateAndOperator() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network is a connected mobile one, so the result is
        // NETWORK_MOBILE.
        assertEquals(NetUtils.NETWORK_MOBILE, NetUtils.getNetworkState(app));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // A Wi-Fi network that is not connected counts as none, not Wi-Fi.
        assertEquals(NetUtils.NETWORK_NONE, NetUtils.getNetworkState(app));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(NetUtils.NETWORK_NONE, NetUtils.getNetworkState(app));
        assertEquals("", NetUtils.getOperatorName(app));
    }
}
