/*
 * Sets up app-wide state when the process starts and exposes it through static getters. onCreate
 * stores the instance and context, replaces the default channel values with those packed into the
 * APK, and restores the saved cookie. It then initializes the utility library, push and analytics,
 * sharing, the common request parameters, activity tracking and the X5 service. The channel must
 * be read before analytics and sharing, because both receive it. A lifecycle callback keeps a list
 * of live activities ordered by most recent resume, which getCurrentActivity and finishAllActivity
 * read.
 */
package com.ralvivik.fbdstore.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.service.X5Service;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class App extends Application{

    private static Context appContext;
    private static App instance;
    private static UserInfoBean userInfo;

    /**
     * Filled once in initCommonParams; getCommonRequestParams returns this same mutable map, so
     * changes made by one caller are seen by all others.
     */
    private static Map<String, Object> commonRequestParams = new HashMap<>();
    private static String cookie = "";

    /**
     * Ordered by resume time: the last element is the most recently resumed activity still alive,
     * and entries leave the list in onActivityDestroyed.
     */
    private static List<Activity> activityStack = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * 渠道号
     */
    private static String channel = "self";
    /**
     * 渠道号id
     */
    private static String channelId = "1021";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        channel = WalleChannelReader.getChannelInfo(appContext).getChannel();
        channelId = WalleChannelReader.get(appContext, "channelId");
        // Restores the cookie saved under the key "cookie", or an empty string when none is
        // stored.
        cookie = SpUtils.getInstance().getString("cookie", "");

        // Must come before initCommonParams, whose AppUtils and DeviceUtils calls rely on this
        // library being initialized.
        Utils.init(this);
        initAnalytics();
        initShare();
        initCommonParams();
        registerActivityCallbacks();
        startX5Service();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate runs, so classes in secondary dex files can be loaded by
        // everything onCreate starts.
        MultiDex.install(this);
    }

    /**
     * 初始化数据统计
     */
    private void initAnalytics(){
        //极光推送初始化
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //极光统计初始化
        JAnalyticsInterface.setDebugMode(false);
        JAnalyticsInterface.init(this);
        JAnalyticsInterface.setChannel(this, channel);
    }

    private void initShare(){
        UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");// 微信
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"); // QQ
    }

    private void initCommonParams(){
        // A version name of 1.2.0 becomes V1.2.0; deviceType is always 1 here.
        commonRequestParams.put("appVersion", "V" + AppUtils.getAppVersionName());
        commonRequestParams.put("deviceId", DeviceUtils.getAndroidID());
        commonRequestParams.put("deviceName", DeviceUtils.getModel());
        commonRequestParams.put("deviceType", 1);
    }

    private void startX5Service(){
        Intent x5Intent = new Intent(this, X5Service.class);
        startService(x5Intent);
    }

    public static Map<String, Object> getCommonRequestParams() {
        return commonRequestParams;
    }



    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activityStack == null) return;
                // Moves an already tracked activity to the end so the list stays in resume order:
                // with [A, B] and A resumed again, the list becomes [B, A].
                if (activityStack.contains(activity)){
                    activityStack.remove(activity);
                    activityStack.add(activity);
                }else activityStack.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Returns early only when there is no activity and nothing is tracked; otherwise
                // the activity is dropped if it is present.
                if (activity == null && activityStack.isEmpty()) return;
                if (activityStack.contains(activity)) {
                    activityStack.remove(activity);
                }
            }
        });
    }

    /**
     * Finishes every tracked activity and then ends the process; with an empty list it returns
     * without exiting.
     */
    public static void finishAllActivity() {
        if (activityStack == null || activityStack.isEmpty()) return;
        for (Activity activity : activityStack) {
            activity.finish();
        }
        System.exit(0);
    }

    public static Context getContext() {
        return appContext;
    }

    public static App getApp() {
        return instance;
    }

    public static AppCompatActivity getCurrentActivity(){
        // Requires that at least one activity has been resumed and that the latest one is an
        // AppCompatActivity; otherwise the index lookup or the cast throws.
        return (AppCompatActivity) activityStack.get(activityStack.size() - 1);
    }

    public static UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfoBean userInfo) {
        App.userInfo = userInfo;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getChannelId() {
        return channelId;
    }

    /**
     * Changes only the in-memory value; onCreate reads the value stored in preferences at the next
     * start.
     */
    public static void setCookie(String cookie) {
        App.cookie = cookie;
    }

    public static String getCookie() {
        return cookie;
    }
}
