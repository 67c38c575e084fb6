package com.quabevel.game.mhxyj;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.qmhygamevivo.User;
import com.qmhygamevivo.entity.UserInfo;
import com.sdk.quick.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: runs the app from its launcher activity with a player signed in at the SDK stand-in,
 * plays the game script's side (codeInit, then showSdkLogin) and prints what the script receives.
 * Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        Context device = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID and operator keep the printed login fields the same on every run.
        Settings.Secure.putString(device.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf((TelephonyManager) device.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("中国移动");
        // Signed in before start, so the login at init succeeds and showSdkLogin has an account to
        // report.
        User.getInstance().account = new UserInfo("10001", "player", "token-10001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the one-second splash delay pass so the splash starts the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash -> " + next.getComponent().getClassName() + (splash.isFinishing() ? ", splash finished" : ""));
        // Starts the game with the very intent the splash sent, as the system would.
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("runtime: " + game.launcher.progress);
        game.launcher.callFromScript("codeInit", "");
        game.launcher.callFromScript("showSdkLogin", "");
        for (String[] message : game.launcher.toScript) {
            System.out.println("script <- " + message[0] + " " + message[1]);
        }
    }
}
