/*
 * Adapts the SDK singletons Sdk, User, Platform, Payment and Extend to the SdkBase hooks the game
 * calls. Activity lifecycle calls are forwarded one to one, and onCreate also stores the
 * MainActivity through the base class. initNotifier registers the callbacks: a successful init
 * opens the SDK login, and login or account-switch results are wrapped as JSON and handed to
 * SdkBase.onLoginSuccess, which appends device data and forwards to MainActivity. Role info and
 * payment orders arrive from the game as JSON strings, are mapped onto GameRoleInfo and OrderInfo,
 * and the last role stored is attached to each payment.
 */
package com.sdk.quick;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.config.GameConfig;
import com.config.ResUtils;
import com.qmhygamevivo.Extend;
import com.qmhygamevivo.Payment;
import com.qmhygamevivo.Platform;
import com.qmhygamevivo.Sdk;
import com.qmhygamevivo.User;
import com.qmhygamevivo.entity.GameRoleInfo;
import com.qmhygamevivo.entity.OrderInfo;
import com.qmhygamevivo.entity.UserInfo;
import com.qmhygamevivo.notifier.ExitNotifier;
import com.qmhygamevivo.notifier.InitNotifier;
import com.qmhygamevivo.notifier.LoginNotifier;
import com.qmhygamevivo.notifier.LogoutNotifier;
import com.qmhygamevivo.notifier.PayNotifier;
import com.qmhygamevivo.notifier.SwitchAccountNotifier;
import com.sdk.SdkBase;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class QuickSdkImpl extends SdkBase {

    /**
     * Last role accepted by setGameRoleInfo; null until the first success, and sent with each
     * payment.
     */
    private GameRoleInfo m_pGameRoleInfo;
    /**
     * Holds Extend's channel type once sdkInit has run; 0 before that.
     */
    public static int PT_TYPE = 0;
    public static int PT_HUAWEI = 24;
    public static int PT_YYB = 32;//应用宝
    public static int PT_SOUGOU = 28;
    public static int PT_NUBIYA = 200;
    public static int PT_SAMSUNG = 353;
    public static int PT_YOUXIDUO = 184;

    @Override
    public void sdkInit(Activity activity) {
        // getChannelType queries Extend afresh on each call rather than reading this field.
        PT_TYPE = Extend.getInstance().getChannelType();
        // 初始化SDK
        Sdk.getInstance().init(activity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
    }
    @Override
    public void onCreate(Activity activity) {
        // The base call stores the activity as m_pMainActivity, which showLoginView, logout,
        // exitSDk, setGameRoleInfo and payment pass to the SDK.
        super.onCreate(activity);
        Sdk.getInstance().onCreate(activity);
    }
    @Override
    public void onStart(Activity activity){
        // This and the other lifecycle overrides forward their arguments unchanged to the Sdk
        // singleton and do nothing else.
        Sdk.getInstance().onStart(activity);
    }
    @Override
    public void onRestart(Activity activity){
        Sdk.getInstance().onRestart(activity);
    }
    @Override
    public void onStop(Activity activity){
        Sdk.getInstance().onStop(activity);
    }
    @Override
    public void onDestroy(Activity activity){
        Sdk.getInstance().onDestroy(activity);
    }
    @Override
    public void onNewIntent(Intent data) {
        Sdk.getInstance().onNewIntent(data);
    }
    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(act, requestCode, resultCode, data);
    }
    @Override
    public void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }
    @Override
    public void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    /**
     * Prefixes the user id with the channel number and no separator, e.g. channel 7 and user
     * "1001" give "71001".
     */
    public String getUUId(String user_id){
        return  getChannelType()+user_id;
    }
    /**
     * Registers one listener per event on Platform; failures and cancels only log or do nothing,
     * so only successes reach the game.
     */
    public void initNotifier( Activity activity)
    {

        // 设置初始化结果通知
        Platform.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                //初始化成功
                ResUtils.debug("初始化成功");
                // Login starts on its own as soon as init succeeds; this calls the override in
                // this class, not the empty base method.
                showLoginView();
            }

            @Override
            public void onFailed(String error, String message) {
                //初始化失败
            }
        });

        // 设置登录结果通知
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                //登陆成功（userInfo：用户信息）
                ResUtils.debug("登陆成功");
                // Login and account switch share this path, so a switch replaces the cached login
                // text and is forwarded like a fresh login once showLogin has run.
                onLoginSuccess(userInfo.getUID(),userInfo.getToken(),userInfo.getUserName());
            }

            @Override
            public void onFailed(String error, String message) {
                //登陆失败
                ResUtils.debug("登陆失败");
            }

            @Override
            public void onCancel() {
                //取消登录
                ResUtils.debug("登陆取消");
            }
        });

        // 设置登出结果通知
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                //登出成功
                ResUtils.debug("注销成功");
                // m_pLoginStr is not cleared here; only logout() clears it.
                m_pMainActivity.onLogoutSuccess();
            }

            @Override
            public void onFailed(String error, String message) {
                //登出失败
                ResUtils.debug("注销失败");
            }
        });

        // 设置切换账号结果通知
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                //切换账号成功（userInfo：用户信息）
                ResUtils.debug("切换成功");
                onLoginSuccess(userInfo.getUID(),userInfo.getToken(),userInfo.getUserName());
            }

            @Override
            public void onFailed(String error, String message) {
                //切换账号失败
                ResUtils.debug("切换失败");
            }

            @Override
            public void onCancel() {
                //取消切换账号
                ResUtils.debug("切换取消");
            }
        });

        // 设置支付结果通知
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String channelOrder, String extrasParams, String channel) {
                //支付成功
            }

            @Override
            public void onFailed(String channelOrder, String error, String message) {
                //支付失败
            }

            @Override
            public void onCancel(String channelOrder) {
                //取消支付
            }
        });

        // 设置退出结果通知
        Platform.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                //退出成功
                ResUtils.debug("onSuccess");
                // Exit is two-step: exitSDk asks the SDK to exit, and the game closes only when
                // this callback reports success.
                m_pMainActivity.exitGame();
            }

            @Override
            public void onFailed(String error, String message) {
                //退出失败
            }
        });
    }

    public void showLoginView(){
        ResUtils.debug("showLoginView");
        // The result comes back through the LoginNotifier registered in initNotifier.
        User.getInstance().login(m_pMainActivity); //调用SDK登陆
    }
    /**
     * Builds {"platformOther":{"uid","userName","token"},"uid":uid}, keeping the raw SDK
     * credentials nested while uid is also at the top level; the base onLoginSuccess then adds
     * device and config fields to this same object. JSON errors are only printed.
     */
    private void onLoginSuccess(String uid,String token,String username){
        try {
            JSONObject QuickObj = new JSONObject();
            QuickObj.put("uid", uid);
            QuickObj.put("userName", username);
            QuickObj.put("token", token);

            JSONObject loginObj = new JSONObject();
            loginObj.put("platformOther",QuickObj);
            loginObj.put("uid", uid);

            onLoginSuccess(loginObj);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void logout(){
        ResUtils.debug("logout");
        // With the cache cleared, notifyLoginSuccess has nothing to forward until the next login;
        // m_bIsShowLogin stays true, so that next login is forwarded at once.
        m_pLoginStr ="";
        User.getInstance().logout(m_pMainActivity); // 调用SDK登出功能
    }
    public boolean isShowExitDialog(){
        // Returns the SDK's answer rather than the base class's fixed false.
        return Platform.getInstance().isShowExitDialog();
    }
    public void exitSDk(){
        ResUtils.debug("exitSDk");
		// Does not close the game itself; the ExitNotifier registered in initNotifier calls
		// exitGame on success.
		Sdk.getInstance().exit(m_pMainActivity); // 调用SDK退出功能
    }
    public void setGameRoleInfo(String roleinfo){
        try{
            ResUtils.debug("setGameRoleInfo:"+roleinfo);
            // The cast means input that parses to anything but an object, such as an array, throws
            // ClassCastException, which the JSONException handler below does not catch.
            JSONObject data_obj =  (JSONObject) new JSONTokener(roleinfo).nextValue();

            // Every key read here is required: a missing key throws JSONException, the empty
            // handler swallows it, and neither the SDK nor m_pGameRoleInfo is updated.
            String serverId = data_obj.getString("serverID");
            String serverName = data_obj.getString("serverName");
            String roleName = data_obj.getString("gameRoleName");
            String roleId = data_obj.getString("gameRoleID");
            String roleBalance = data_obj.getString("gameRoleBalance");
            String vipLevel = data_obj.getString("vipLevel");
            String roleLevel = data_obj.getString("gameRoleLevel");
            String roleGen = data_obj.getString("sex");
            String partyId = data_obj.getString("partyId");
            String partyName = data_obj.getString("partyName");
            String roleCreateTime = data_obj.getString("roleCreateTime");
            boolean isCreate = data_obj.getBoolean("isCreate");

            GameRoleInfo role = new GameRoleInfo();
            role.setServerID(serverId);
            role.setServerName(serverName);
            role.setGameRoleID(roleId);
            role.setGameRoleName(roleName);
            role.setGameBalance(roleBalance);
            role.setVipLevel(vipLevel);
            role.setGameUserLevel(roleLevel);
            role.setPartyName(partyName);
            role.setRoleCreateTime(roleCreateTime);
            role.setPartyId(partyId);
            role.setGameRoleGender(roleGen);

            //“职业”无，赋值为“无”
            role.setProfessionId("0");
            role.setProfession("无");

            //“角色战力”无，赋值为“0”
            role.setGameRolePower("0");

            //赋值为默认值
            role.setPartyRoleId("0");
            role.setPartyRoleName("无");
            role.setFriendlist("无");

            User.getInstance().setGameRoleInfo(m_pMainActivity, role, isCreate);
            // Stored only after the SDK call returns, so payment uses the role most recently
            // reported.
            m_pGameRoleInfo =role;

        }
        catch (JSONException e)
        {
        }
    }
    public void payment(String pay_param){
        try{
            ResUtils.debug("payment:"+pay_param);
            // Needs keys cpOrderID, goodsName, count, amount, goodsID and extrasParams; a missing
            // key throws JSONException, which is printed, and no payment starts.
            JSONObject data_obj =  (JSONObject) new JSONTokener(pay_param).nextValue();

            String cpOrderID = data_obj.getString("cpOrderID");
            String productName = data_obj.getString("goodsName");
            String productCount= data_obj.getString("count");
            String payFee= data_obj.getString("amount");
            String productID= data_obj.getString("goodsID");
            String extraParam= data_obj.getString("extrasParams");
            ResUtils.debug("extraParam:"+extraParam);

            OrderInfo info = new OrderInfo();
            info.setCpOrderID(cpOrderID);
            info.setGoodsName(productName);
            info.setCallbackUrl("");
            // count must be an integer string and amount a decimal string, e.g. "1" and "6.00"; a
            // NumberFormatException from these is not a JSONException, so it propagates to the
            // caller.
            info.setCount(Integer.parseInt(productCount));
            info.setAmount(Double.parseDouble(payFee));
            info.setGoodsID(productID);
            info.setExtrasParams(extraParam);
            // m_pGameRoleInfo is whatever setGameRoleInfo last stored, or null if it has never
            // succeeded.
            Payment.getInstance().pay(m_pMainActivity, info, m_pGameRoleInfo); //调用SDK支付
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Turns the channel code into a decimal string, e.g. 32 becomes "32"; it fills the "channel"
     * field in login data and app options and prefixes getUUId.
     */
    public String getChannelType(){
        return String.valueOf(Extend.getInstance().getChannelType());
    }

    /**
     * Sends the game its startup options as one JSON string mixing fixed flags, GameConfig values
     * and device build info; a JSONException drops the whole message without a trace.
     */
    public void sendAppOptions(){
        try {
            JSONObject options_json = new JSONObject();
            options_json.put("isNative", true);  /*不为web版*/
            options_json.put("debug", true);
            options_json.put("isHttps", true);  /*是否使用https*/
            options_json.put("isShowAccount", false);

            options_json.put("device_kind", GameConfig.DeviceKind);
            options_json.put("device_type",GameConfig.DeviceType);

            options_json.put("isWx", false);
            options_json.put("os", "android");
            options_json.put("channel", getChannelType() );
            options_json.put("platform", GameConfig.Platform);
            options_json.put("platformSign",GameConfig.platformSign);//父渠道标识
            // Comes from this class's getServerCfg, whereas the login payload's platformHost comes
            // from GameConfig.ServerHost.
            options_json.put("platformHost", getServerCfg());

            options_json.put("ISBN", GameConfig.ISBN);
            options_json.put("GameWord", GameConfig.GameWord);
            options_json.put("TecAndNum", GameConfig.TecAndNum);
            options_json.put("Copyright", GameConfig.Copyright);
            options_json.put("Publisher", GameConfig.Publisher);

            options_json.put("model", Build.MODEL);
            options_json.put("brand", Build.BRAND);
            options_json.put("sysver", Build.VERSION.RELEASE);

            m_pMainActivity.sendAppOptions(options_json.toString());
        }
        catch (JSONException e)
        {}
    }
    /**
     * Replaces the base class's empty string; in these classes only sendAppOptions reads it.
     */
    public String getServerCfg(){
        return "https://test-platform.example";
    }
}
