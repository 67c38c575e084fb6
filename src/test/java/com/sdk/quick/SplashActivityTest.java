/*
 * Tests how the splash hands off to MainActivity depending on the answer to the READ_PHONE_STATE
 * request. showSplash builds the activity and idles the main looper one second so the delayed
 * splash end runs. Each test then checks whether MainActivity was started. Robolectric grants
 * manifest permissions by default, so the denial tests clear the requested list and answer the
 * request by hand through answer().
 */
package com.sdk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.quabevel.game.mhxyj.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity showSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    private static boolean startedGame(ShadowActivity shadow) {
        // Drains every started intent, since other activities may start before the game, and
        // returns true on the first one aimed at MainActivity.
        for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Robolectric grants every permission that the manifest requests, so the package requests none.
     */
    private static PackageManager withoutRequestedPermissions() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // With requestedPermissions cleared the permission counts as not granted, so the splash
        // requests it at runtime.
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).requestedPermissions = null;
        return pm;
    }

    @Test
    public void grantedPermissionStartsGameAfterSplash() {
        SplashActivity splash = showSplash();
        assertTrue(startedGame(shadowOf(splash)));
        assertTrue(splash.isFinishing());
    }

    /**
     * Answers the pending permission request as the system does, and returns what was asked for.
     */
    private static String answer(ShadowActivity shadow, int result) {
        // The request shows up as a started-for-result intent carrying the permission names. The
        // reply uses the extras the system sets, with one result for the single name asked.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        return names[0];
    }

    @Test
    public void deniedPermissionIsAskedForUntilGranted() {
        // With a rationale allowed, a denial counts as temporary, so the splash asks again instead
        // of starting the game.
        shadowOf(withoutRequestedPermissions()).setShouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE", true);
        ShadowActivity shadow = shadowOf(showSplash());
        assertEquals("android.permission.READ_PHONE_STATE", answer(shadow, PackageManager.PERMISSION_DENIED));
        assertFalse(startedGame(shadow));
        assertEquals("android.permission.READ_PHONE_STATE", answer(shadow, PackageManager.PERMISSION_GRANTED));
        assertTrue(startedGame(shadow));
    }

    @Test
    public void permissionDeniedForGoodStartsGameWithoutIt() {
        // 'Don't ask again' or a policy: the system denies at once and shows no rationale.
        withoutRequestedPermissions();
        ShadowActivity shadow = shadowOf(showSplash());
        // With no rationale the denial is taken as final, and the game starts without the
        // permission.
        answer(shadow, PackageManager.PERMISSION_DENIED);
        assertTrue(startedGame(shadow));
    }
}
