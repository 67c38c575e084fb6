/*
 * Shows the splash screen and, when it ends, checks READ_PHONE_STATE before launching
 * MainActivity. On API 23 and later a missing permission is requested, and the result handler
 * starts the game on a grant, asks again while the system still offers a rationale, and otherwise
 * starts without it. Older versions start the game directly.
 */
package com.sdk.quick;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.qmhygamevivo.GameSplashActivity;
import com.quabevel.game.mhxyj.MainActivity;

public class SplashActivity extends GameSplashActivity {
    //权限申请的请求码
    public static final int PERMISSION_REQUEST_CODE = 17601;
    @Override
    public void onSplashStop() {
        // Runtime permissions exist only from API 23 (M); below that they are granted at install,
        // so the game starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = getApplicationContext();
            // 版本判断。当手机系统不低于 23 时，才有必要去判断权限是否获取
            PackageManager pm = context.getPackageManager();
            boolean permission = (pm.checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
            if (permission) {
                //已经拥有权限执行相应方法
                startGame();
            } else {
                //没有权限申请权限
                Log.e("====权限======","========申请权限1==========");
                requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, PERMISSION_REQUEST_CODE);
            }
        } else {
            startGame();
        }
    }

    /**
     * 启动游戏
     */
    public void startGame() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash so it does not stay in the back stack behind the game.
        finish();
    }
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == PERMISSION_REQUEST_CODE){
            // An empty grantResults, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //申请的权限全部允许执行相应方法
                Log.e("====权限======","========申请权限通过==========");
                startGame();
            }else {
                // A denial asks again straight away. Once the system shows no rationale ('don't ask
                // again' or a policy), it denies at once, so the game starts without the permission.
                // This branch is only reached on API 23 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
                        //权限未允许，重新申请
                        Log.e("====权限======","========申请权限2==========");
                        requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, PERMISSION_REQUEST_CODE);
                    } else {
                        startGame();
                    }
                }
            }
        }
    }

}
