/*
 * Static helpers that read device identity, screen size and build strings from Android system
 * services and Build fields.
 */
package com.quabevel.game.mhxyj;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class SystemUtil {
	
	public static String getDeviceID(Context context) {
		
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = null;
		if (tm != null) {
			try {
				// Without phone-state permission this throws SecurityException, which is caught so
				// the code below falls back to ANDROID_ID.
				deviceId = tm.getDeviceId();
			} catch (SecurityException e) {
				System.out.println("SecurityException");
			}
		}
		if(deviceId==null)
		{
			// Also used when there is no telephony service or it returns null.
			deviceId  = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        }
		return deviceId;
	}
	
	public static String getMac(Context context) {
		
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if(wifi!=null)
		{
			return wifi.getConnectionInfo().getMacAddress();
		}
		// Returned only when no Wi-Fi service is available.
		return "";
	}
	public static String getResolution(Context context) {
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		// A 1080 by 1920 display gives "1080*1920"; the values follow the current orientation.
		return String.format("%d*%d",width,height);
	}
	public static String getSystemVersion() {
		
		return Build.VERSION.RELEASE;
	}
	
	public static String getPhoneModel() {
		
		return Build.MODEL;
	}
}
