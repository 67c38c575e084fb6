/*
 * Hosts the game inside an Egret launcher activity and bridges it to an SdkBase instance. onCreate
 * creates the SDK and calls startGame, which sets up the layout, registers the named interfaces
 * the game script can call, configures the launcher and loads the runtime, whose progress callback
 * starts or retries it. Each Android lifecycle event is forwarded to the SDK after the super call.
 * The SDK reports login, logout and option results back through the public callback methods, which
 * call callEgretInterface.
 */
package com.quabevel.game.mhxyj;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.config.GameConfig;
import com.config.ResUtils;
import com.sdk.SdkBase;

import org.egret.launcher.egret_android_launcher.NativeActivity;
import org.egret.launcher.egret_android_launcher.NativeCallback;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends NativeActivity {
    /**
     * Static handle to the running activity; it is set in onCreate and is null before that, so
     * getContext returns null until then.
     */
    public static MainActivity m_pContext = null;
    private final String token = "YOUR_EGRET_TOKEN";
    private final boolean showFPS = false;// 是否显示fps
    /**
     * Shared static SDK instance created in onCreate; every lifecycle override and interface
     * handler dereferences it, so they rely on onCreate having run first.
     */
    static private SdkBase gameSdk;


    /**
     * Time of the last back press counted by exit(); it starts at 0, so the first call always
     * shows the toast.
     */
    private long mExitTime;
    private FrameLayout rootLayout = null;
    /**
     * Created with the activity, so it posts to the thread that built the activity; used only to
     * delay runtime reloads.
     */
    private Handler handler = new Handler();
    public static MainActivity getContext() {
        return m_pContext;
    }

    private boolean isShowLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_pContext = this;
        // Release builds force DEBUG off; this code can only lower the flag, never raise it.
        if (!ResUtils.isApkInDebug(this)) {
            GameConfig.DEBUG = false;
        }
        if (GameConfig.DEBUG) {
            ResUtils.showToast("调试状态下");
        }

        // The SDK has to exist before startGame, which calls into it straight away.
        gameSdk = SdkBase.createSdk();
        gameSdk.onCreate(this);
        Log.e("yw==========", "========进入onCreate==========");
        startGame();
    }

    public void startGame() {
        gameSdk.initNotifier(this);// 设置接收指定事件
        gameSdk.sdkInit(this);

        // The layout, id and drawable are looked up by name through ResUtils rather than through
        // the R constants.
        setContentView(ResUtils.getLayout(this, "activity_main"));
        this.rootLayout = findViewById(ResUtils.getId(this, "rootLayout"));
        this.launcher.initViews(rootLayout, ResUtils.getDrawable(this, "loading"), 1000);
        // 设置交互方法
        setExternalInterfaces();
        launcher.closeLoadingViewAutomatically = 0;
        launcher.clearGameCache = 0;
        launcher.logLevel = 2;
        launcher.disableNativeRender();// 设置native为网络游戏模式
        // Inherited launcher progress hook, assigned before loadRuntime so it sees every stage;
        // unlisted keys fall through and do nothing.
        progressCallback = new NativeCallback() {
            public void onCallback(String msgKey, int msgValue) {
                switch (msgKey) {
                    case "requestingRuntime":
                    case "loadingRuntime":
                    case "gameStarted":
                        break;
                    case "loadingGame":
                        // Once the game itself starts loading, the runtime is started.
                        launcher.startRuntime(false);
                        break;
                    case "retryRequestingRuntime":
                        // A failed runtime request is retried one second later with the same
                        // token; this repeats for as long as the launcher keeps reporting retries.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                launcher.loadRuntime(token);
                            }
                        }, 1000);
                        break;
                }
            }
        };
        launcher.loadRuntime(token);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the system never finishes the activity by itself; exit goes
        // either through the SDK's own dialog or through a local confirm dialog whose positive
        // button calls exitSDk.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (gameSdk.isShowExitDialog()) {
                    gameSdk.exitSDk();
                } else {
                    showDialog("您确定要退出游戏吗?", new ICallback() {

                        @Override
                        public void callback(Object... args) {
                            gameSdk.exitSDk();
                        }
                    }, "确定", "返回", true);
                }
                return true;
        }

        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a titled alert whose positive button runs icb. The negative button is added only when
     * nStr is non-empty, and its listener is empty, so it just closes the dialog. nStr must not be
     * null because equals is called on it. fclose decides whether the dialog can be cancelled.
     */
    public void showDialog(String msg, final ICallback icb, String pStr, String nStr, boolean fclose) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setPositiveButton(pStr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // args arrives as a null array rather than an empty one, so callbacks must not
                // read its length.
                icb.callback((Object[]) null);
            }
        });
        if (nStr.equals("") == false) {
            builder.setNegativeButton(nStr, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        builder.setCancelable(fclose);
        builder.show();
    }

    public void exit() {
        // Two presses within two seconds quit: a press at 10000 ms shows the toast and stores the
        // time, a press at 11500 ms gives 1500, which is not over 2000, and exits, while a press
        // at 12500 ms would show the toast again and reset the time.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(MainActivity.this, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // finish alone would leave the process alive; System.exit ends it right away.
            System.exit(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        gameSdk.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        gameSdk.onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        gameSdk.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameSdk.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameSdk.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gameSdk.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        gameSdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK sees the activity result before the superclass handles it.
        gameSdk.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //======================================拓展接口===========================================================
    private void setExternalInterfaces() {
        // --------------------------------------初始化--------------------------------------------------------
        launcher.setExternalInterface("codeInit", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // Runs once the game script reports it has started; the SDK then sends its app
                // options and starts login with an empty message.
                System.out.println("Egret codeInit" + message);
                //以下为SDK初始化代码
                //egert初始化成功后调用此接口
                gameSdk.sendAppOptions();
                gameSdk.showLogin("");
            }
        });

        launcher.setExternalInterface("showSdkLogin", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                System.out.println("Egret showSdkLogin" + message);
                //以下为SDK登录代码
                gameSdk.showLoginView();
            }
        });


        // -------------------------------------退出游戏----------------------------------------------------------------
        launcher.setExternalInterface("quitGame", new INativePlayer.INativeInterface() {

            @Override
            public void callback(String message) {
                // Only an empty message exits; any non-empty message is ignored.
                if (message.equals("")) {
                    exitGame();
                }
            }
        });
        // ----------------------------------------强制登录-------------------------------------------------------------------------
        launcher.setExternalInterface("showlogin", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // Sets isShowLogin before the SDK's login flow starts, passing the game's message
                // through as it is.
                isShowLogin = true;
                gameSdk.showLogin(message);
            }
        });
        // ----------------------------------------显示登录界面-------------------------------------------------------------------------
        launcher.setExternalInterface("showloginView", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.showLoginView();
            }
        });
        // -----------------------------------------注销登录-------------------------------------------------------------------------
        launcher.setExternalInterface("logout", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.logout();
            }
        });
        // -----------------------------------------设置角色信息-------------------------------------------------------------------------
        launcher.setExternalInterface("setGameRoleInfo", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // Role info, payment and SDK info messages are handed to the SDK unparsed.
                gameSdk.setGameRoleInfo(message);
            }
        });
        // -----------------------------------------支付-------------------------------------------------------------------------
        launcher.setExternalInterface("payment", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.payment(message);
            }
        });
        // -----------------------------------------复制到剪切板-------------------------------------------------------------------------
        launcher.setExternalInterface("copyContent", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                ResUtils.copyContent(message);
            }
        });
        // -----------------------------------------设置SDK信息-------------------------------------------------------------------------
        launcher.setExternalInterface("setSdkInfo", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.setSdkInfo(message);
            }
        });

        // -----------------------------------------版本更新-------------------------------------------------------------------------
        launcher.setExternalInterface("versionUpdate", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // The message is taken as a URI and opened with ACTION_VIEW; if no installed app
                // can handle it, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse(message);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    //退出游戏
    public void exitGame() {
        // Ends the activity and the process at once, with no confirmation.
        finish();
        System.exit(0);
    }

    //=================回调======================
    public void onLoginSuccess(String json) {
        // Each of these SDK-facing callbacks maps to a fixed game-side name; note that
        // sendAppOptions calls "setAppOptions" and logout sends an empty message to
        // "doLogoutGame".
        callEgretInterface("onLoginSuccess", json);
    }

    public void sendAppOptions(String json) {
        callEgretInterface("setAppOptions", json);
    }

    public void onLogoutSuccess() {
        callEgretInterface("doLogoutGame", "");
    }

    public void onAuthenCallback(String json) {
        callEgretInterface("onAuthenCallback", json);
    }

    //******************** 调用扩展接口 ************************//
    public void callEgretInterface(String name, String message) {
        // A call made while launcher is null is dropped without notice.
        if (launcher != null) {
            launcher.callExternalInterface(name, message);
        }
    }

}
