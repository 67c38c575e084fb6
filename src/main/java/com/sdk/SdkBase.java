/*
 * Supplies default, mostly empty hooks for a channel SDK adapter; createSdk picks the concrete
 * subclass by SdkCfg.SD_TYPE and builds it by reflection. onCreate must run first, since it stores
 * the activity, cast to MainActivity, that exitSDk and notifyLoginSuccess call into. Login is a
 * two-part handshake: a subclass passes its account JSON to onLoginSuccess, which adds device and
 * config fields and caches the text, while showLogin marks the game as ready; whichever of the two
 * comes second forwards the cached text to MainActivity.onLoginSuccess.
 */
package com.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.config.GameConfig;
import com.quabevel.game.mhxyj.MainActivity;
import com.quabevel.game.mhxyj.NetUtils;
import com.quabevel.game.mhxyj.SystemUtil;

import org.json.JSONObject;

public class SdkBase {
    /**
     * Set by showLogin and not cleared by these classes; together with a cached login string it
     * gates notifyLoginSuccess.
     */
    protected boolean m_bIsShowLogin =false;
    /**
     * JSON text of the last login built by onLoginSuccess; the "" literal means there is nothing
     * to forward yet.
     */
    protected String m_pLoginStr ="";
    protected boolean m_bIsApkTest = false;
    protected MainActivity m_pMainActivity;
    /**
     * Needs the named class to have a public no-argument constructor. An SD_TYPE with no case here
     * leaves the name empty, so Class.forName throws and null is returned after the trace is
     * printed.
     */
    public static SdkBase createSdk(){

        String strclass="";
        switch (SdkCfg.SD_TYPE){
            case SdkCfg.empty:
                strclass="com.dfh3.sdk.empty.EmptySdkImpl";
                break;
            case SdkCfg.quick:
                strclass="com.sdk.quick.QuickSdkImpl";
                break;

        }

        try {
            Class<?> classType = Class.forName(strclass);
            return (SdkBase)classType.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onCreate(Activity activity) {
        // Throws ClassCastException unless the activity is a MainActivity.
        m_pMainActivity =(MainActivity)activity;
    }
    public void showLoginView(){
    }
    public void sdkInit(Activity activity){

    }
    public boolean isShowExitDialog(){
        return false;
    }
    public void exitSDk(){
        m_pMainActivity.exitGame();
    }
    /**
     * The argument is not read; only the flag matters, and a login already cached is forwarded at
     * once.
     */
    public void showLogin(String LoginStr ){
        m_bIsShowLogin =true;
        notifyLoginSuccess();
    }
    public String getServerCfg(){ return "";}

    public void sendAppOptions(){
    }
    /**
     * Mutates the caller's object, adding device and config fields; "serial" and "idfa" both take
     * the device ID. Any exception, including one from the device queries, is printed and the
     * login is neither cached nor forwarded.
     */
    protected void onLoginSuccess(JSONObject login){
        try {
            //android 需要上报
            login.put("os", "android");
            login.put("platformHost", GameConfig.ServerHost);
            login.put("VERSION", GameConfig.Version);
            login.put("channel", getChannelType() );
            login.put("platform",GameConfig.Platform);
            login.put("device_type",GameConfig.DeviceType);
            login.put("device_kind",GameConfig.DeviceKind);
            Context context = MainActivity.getContext().getApplicationContext();
            String MacId = SystemUtil.getMac(context);
            String sysver = SystemUtil.getSystemVersion();
            String IMEI = SystemUtil.getDeviceID(context);
            String resolution = SystemUtil.getResolution(context);

            int net = NetUtils.getNetworkState(context);
            String operator = NetUtils.getOperatorName(context);

            login.put("device", "");
            login.put("sysver", sysver);
            login.put("resolution",resolution);
            login.put("operator", operator);
            login.put("net", net);
            login.put("serial", IMEI);
            login.put("MacId", MacId);
            login.put("idfa", IMEI);
            m_pLoginStr = login.toString();
            notifyLoginSuccess();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Called from both showLogin and onLoginSuccess so the forward happens on whichever arrives
     * last; calling it again after both re-sends the same text.
     */
    protected void notifyLoginSuccess(){
        if( m_pLoginStr !="" && m_bIsShowLogin ) {
            m_pMainActivity.onLoginSuccess(m_pLoginStr);
        }
    }
    public void logout(){
    }
    public void setGameRoleInfo(String roleinfo){
    }
    public void payment(String payinfo){
    }
    public String getChannelType(){
        return "";
    }

    public void onPause(Activity activity) {
    }
    public void onResume(Activity activity){
    }
    public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data){
    }
    public void onNewIntent(Intent intent){
    }
    public void onStart(Activity activity){
    }
    public void onRestart(Activity activity){
    }
    public void onStop(Activity activity){
    }
    public void onDestroy(Activity activity){
    }

    public void initNotifier(Activity activity){};
    public void setSdkInfo(String info){};
}
