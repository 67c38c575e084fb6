/*
 * Extends the SDK's application class so its own startup runs first, then sets up push through
 * MyApplication.initPush.
 */
package com.sdk.quick;

import com.quabevel.game.mhxyj.MyApplication;

public class GameApplication extends com.qmhygamevivo.GameApplication {
    public GameApplication()
    {
        super();
    }
    @Override
    public void onCreate() {
        //在这里执行特定SDK的初始化内容
        super.onCreate();
        MyApplication.initPush(this);
    }

}
