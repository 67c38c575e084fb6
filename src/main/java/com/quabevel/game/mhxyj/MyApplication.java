/*
 * When the Application is created, it passes itself to the static initPush hook, whose body is
 * empty.
 */
package com.quabevel.game.mhxyj;

import android.app.Application;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		MyApplication.initPush(this);

		
	}

	public static void initPush(Application application){

	
	}
}
