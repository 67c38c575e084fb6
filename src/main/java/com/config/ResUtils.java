/*
 * Looks up resource ids by name and type in the given context's package. It also wraps the toast,
 * clipboard and debug-log services around the context that MainActivity.getContext() returns.
 */
package com.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

import com.quabevel.game.mhxyj.MainActivity;

/**
 * Resource look-up by name and small helpers on the current MainActivity.
 */
public class ResUtils {

    public static boolean isApkInDebug(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the application flags, which is set in a debuggable
        // build, so a release build gives false.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void showToast(String msg) {
        Toast.makeText(MainActivity.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs only while GameConfig.DEBUG is on.
     */
    public static void debug(String msg) {
        if (GameConfig.DEBUG) {
            Log.d("ResUtils", msg);
        }
    }

    public static int getLayout(Context context, String name) {
        return getRes(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getRes(context, name, "id");
    }

    public static int getDrawable(Context context, String name) {
        return getRes(context, name, "drawable");
    }

    private static int getRes(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists, so a misspelled
        // name yields 0 rather than an exception.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    //复制到剪切板
    public static void copyContent(String content) {
        ClipboardManager cm = (ClipboardManager) MainActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("content", content));
    }
}
