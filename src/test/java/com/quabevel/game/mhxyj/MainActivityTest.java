/*
 * Robolectric tests that play the game script's side of MainActivity. Each test builds the
 * activity with start() and sends script messages through launcher.callFromScript. It then reads
 * back launcher.toScript (name/text pairs sent to the script) and launcher.progress (the runtime
 * start stages). The User, Payment and Sdk singletons outlive a test, so signIn resets them and
 * GameConfig.DEBUG before each one. Device values such as the Android id, the operator and the
 * network are set through shadows before start(), so that the login report picks them up.
 */
package com.quabevel.game.mhxyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.config.GameConfig;
import com.qmhygamevivo.Payment;
import com.qmhygamevivo.Sdk;
import com.qmhygamevivo.User;
import com.qmhygamevivo.entity.GameRoleInfo;
import com.qmhygamevivo.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Single-quoted JSON, which org.json accepts. One test removes the vipLevel entry to make the
     * role incomplete.
     */
    private static final String ROLE = "{'serverID':'s1','serverName':'一区','gameRoleName':'hero','gameRoleID':'r9',"
            + "'gameRoleBalance':'50','vipLevel':'3','gameRoleLevel':'12','sex':'1','partyId':'p1',"
            + "'partyName':'guild','roleCreateTime':'1700000000','isCreate':true}";
    /**
     * The stages one full runtime start reports, in order; they are checked after start and again
     * after a retry.
     */
    private static final List<String> STARTED = Arrays.asList("requestingRuntime", "loadingRuntime", "loadingGame", "gameStarted");
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity game;

    @Before
    public void signIn() {
        // An account present before start makes the SDK login succeed; tests that need no account
        // set it to null before starting.
        User.getInstance().account = new UserInfo("1001", "player", "tk");
        User.getInstance().role = null;
        Payment.getInstance().order = null;
        Sdk.getInstance().calls.clear();
        // start() turns DEBUG off for a non-debuggable build, so it is set back on for the next
        // test.
        GameConfig.DEBUG = true;
    }

    private MainActivity start() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        return game;
    }

    private void script(String name, String message) {
        game.launcher.callFromScript(name, message);
    }

    /** Names of the messages the game script received, in order, each with its text. */
    private String received() {
        StringBuilder all = new StringBuilder();
        for (String[] message : game.launcher.toScript) {
            // Produces e.g. "setAppOptions+;onLoginSuccess+;", where '+' marks a message with
            // non-empty text, while "doLogoutGame;" carries none.
            all.append(message[0]).append(message[1].isEmpty() ? "" : "+").append(';');
        }
        return all.toString();
    }

    private JSONObject message(int index) throws Exception {
        return new JSONObject(game.launcher.toScript.get(index)[1]);
    }

    @Test
    public void gameStartShowsLoadingImageAndStartsRuntime() {
        start();
        // Robolectric's application is not debuggable unless a test sets the flag, so start()
        // turns DEBUG off and shows no debug toast.
        assertFalse(GameConfig.DEBUG);
        assertNull(ShadowToast.getTextOfLatestToast());
        FrameLayout root = game.findViewById(app.getResources().getIdentifier("rootLayout", "id", app.getPackageName()));
        ImageView loading = (ImageView) root.getChildAt(0);
        assertEquals(app.getResources().getIdentifier("loading", "drawable", app.getPackageName()),
                shadowOf(loading.getDrawable()).getCreatedFromResId());
        assertEquals(STARTED, game.launcher.progress);

        game.launcher.progress.clear();
        // A retry schedules a new start after a delay: idling 999 ms leaves progress empty, and
        // the remaining 1 ms runs the full sequence, so the delay is exactly one second.
        game.progressCallback.onCallback("retryRequestingRuntime", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(game.launcher.progress.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(STARTED, game.launcher.progress);
    }

    @Test
    public void debugBuildKeepsDebugAndToasts() {
        // Setting FLAG_DEBUGGABLE before start makes the activity treat the build as debug.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        start();
        assertTrue(GameConfig.DEBUG);
        assertEquals("调试状态下", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginMadeAtInitIsSentOnceScriptInitsWithDeviceFields() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("中国移动");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        start();
        // Nothing reaches the script before it sends codeInit, even though the login already
        // succeeded during start.
        assertEquals("", received());
        script("codeInit", "");
        assertEquals("setAppOptions+;onLoginSuccess+;", received());
        JSONObject options = message(0);
        assertEquals("24", options.getString("channel"));
        assertEquals("https://test-platform.example", options.getString("platformHost"));

        JSONObject login = message(1);
        JSONObject other = login.getJSONObject("platformOther");
        assertEquals("1001|player|tk", other.getString("uid") + "|" + other.getString("userName") + "|" + other.getString("token"));
        assertEquals("1001", login.getString("uid"));
        assertEquals("24", login.getString("channel"));
        // The Android id shows as both serial and idfa; SdkBaseTest shows getDeviceID falling back
        // to it when no device id is readable.
        assertEquals("a1b2c3", login.getString("serial"));
        assertEquals("a1b2c3", login.getString("idfa"));
        assertEquals(NetUtils.NETWORK_WIFI, login.getInt("net"));
        assertEquals("中国移动", login.getString("operator"));
        assertEquals(SystemUtil.getResolution(app), login.getString("resolution"));
    }

    @Test
    public void sdkLoginViewAndSwitchAccountReachScript() throws Exception {
        User.getInstance().account = null;
        start();
        script("codeInit", "");
        // With no account the init login is cancelled, so only the app options are sent.
        assertEquals("setAppOptions+;", received());
        User.getInstance().account = new UserInfo("1002", "second", "tk2");
        script("showSdkLogin", "");
        script("showloginView", "");
        User.getInstance().switchAccount(new UserInfo("1003", "third", "tk3"));
        // showSdkLogin, showloginView and an SDK account switch each yield one onLoginSuccess, so
        // three follow the options.
        assertEquals("setAppOptions+;onLoginSuccess+;onLoginSuccess+;onLoginSuccess+;", received());
        assertEquals("1002", message(1).getString("uid"));
        // The switched-to account appears in platformOther of the fourth message.
        assertEquals("1003", message(3).getJSONObject("platformOther").getString("uid"));
    }

    @Test
    public void forcedLoginSendsStoredLoginUntilLogout() {
        start();
        script("showlogin", "");
        script("logout", "");
        script("showlogin", "");
        // Logout clears the stored login and sends doLogoutGame, so the second showlogin adds no
        // message.
        assertEquals("onLoginSuccess+;doLogoutGame;", received());
    }

    @Test
    public void roleInfoIsKeptAndPaidWithWhileIncompleteRoleIsIgnored() throws Exception {
        start();
        script("setGameRoleInfo", ROLE);
        GameRoleInfo role = User.getInstance().role;
        assertEquals("s1|一区|r9|hero|50|3|12|1|p1|guild|1700000000", String.join("|", role.serverID, role.serverName,
                role.gameRoleID, role.gameRoleName, role.gameBalance, role.vipLevel, role.gameUserLevel,
                role.gameRoleGender, role.partyId, role.partyName, role.roleCreateTime));
        assertTrue(User.getInstance().roleCreated);

        // Without vipLevel the role is incomplete; the stored role stays the very same object, so
        // the incomplete role is dropped rather than merged.
        script("setGameRoleInfo", ROLE.replace("'vipLevel':'3',", ""));
        assertSame(role, User.getInstance().role);

        // count and amount arrive as strings and end up as int 60 and double 6.5. The payment is
        // made with the role stored above.
        script("payment", "{'cpOrderID':'o1','goodsName':'元宝','count':'60','amount':'6.5','goodsID':'g1','extrasParams':'x'}");
        Payment pay = Payment.getInstance();
        assertEquals("o1|元宝|g1|x|60|6.5", String.join("|", pay.order.cpOrderID, pay.order.goodsName,
                pay.order.goodsID, pay.order.extrasParams, "" + pay.order.count, "" + pay.order.amount));
        assertSame(role, pay.role);
    }

    @Test
    public void scriptUtilityCalls() {
        start();
        script("copyContent", "邀请码 ABC");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 ABC", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        script("versionUpdate", "https://update.example/game.apk");
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://update.example/game.apk", view.getDataString());

        script("setSdkInfo", "{}");
        // Neither setSdkInfo nor quitGame with this text sends anything to the script, and the
        // activity is not finished.
        script("quitGame", "later");
        assertFalse(game.isFinishing());
        assertEquals("", received());
    }

    @Test
    public void backAsksToConfirmAndExitToastsFirst() {
        start();
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您确定要退出游戏吗?", shadowOf(dialog).getMessage());

        // A single exit call only shows the press-again toast and does not finish the activity.
        game.exit();
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());
    }

    @Test
    public void lifecycleIsForwardedToSdk() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(new Intent());
        Intent sdkPage = new Intent(Intent.ACTION_VIEW);
        // startActivityForResult followed by receiveResult makes Robolectric deliver
        // onActivityResult, which is forwarded like the other callbacks.
        controller.get().startActivityForResult(sdkPage, 1);
        shadowOf(controller.get()).receiveResult(sdkPage, 0, null);
        controller.pause().stop().restart().destroy();
        // Restart runs onRestart and then onStart again, so onStart appears twice; onResume
        // appears once because the controller is not resumed after the restart.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onNewIntent", "onActivityResult",
                "onPause", "onStop", "onRestart", "onStart", "onDestroy"), Sdk.getInstance().calls);
    }
}
