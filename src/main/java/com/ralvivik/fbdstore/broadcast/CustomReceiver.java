/*
 * Handles push-notification broadcasts whose actions use the cn.jpush namespace, and acts only
 * when a notification is opened. For that action it reads the JSON extra from the intent's bundle
 * and picks a screen: a "url" entry opens that page in WebActivity, and anything else opens
 * MainActivity. The registration, message-received and notification-received actions fall into
 * empty branches.
 */
package com.ralvivik.fbdstore.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;

import java.util.Map;

public class CustomReceiver extends BroadcastReceiver {

     @Override
     public void onReceive(Context context, Intent intent) {
          Bundle bundle = intent.getExtras();
          // only an opened notification is handled
          if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

          } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

          } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

          } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
               // Passes the extras bundle read at the top of onReceive, so this is the only branch
               // that uses it.
               openPushTarget(context,bundle);
          }

     }

     private void openPushTarget(Context context,Bundle bundle) {
          String jsonExtra = bundle.getString("cn.jpush.android.EXTRA");     // 推送的信息
          // Gson yields null for a null JSON string, which the map null check below then routes to
          // the main screen.
          Map<String, Object> map = new Gson().fromJson(jsonExtra, new TypeToken<Map<String, Object>>() {
          }.getType());

          /**
           *  url: 需要跳转的页面url
           */
          if (map != null && map.get("url") != null) {
               // String.valueOf turns whatever type Gson parsed the "url" value into, usually a
               // String, into text for the web page.
               WebActivity.toWebActivity(context, String.valueOf(map.get("url")));
          } else {
               MainActivity.toMainActivity(context, 0);
          }
     }

}
