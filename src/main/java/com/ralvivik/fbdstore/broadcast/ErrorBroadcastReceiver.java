/*
 * Reacts to the app's network-error broadcast by reading an error code and message from the intent
 * and choosing a response for each code. An expired login clears the stored cookie and restarts at
 * the login screen. Some codes open a screen. Others show a dialog on the activity returned by
 * App.getCurrentActivity(), and some of those dialogs attach click handlers. A busy-system code
 * shows fixed text, and any other code shows the server message as a toast. Every dialog and
 * screen opened from here depends on App.getCurrentActivity() returning a live activity with a
 * fragment manager.
 */
package com.ralvivik.fbdstore.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.mine.view.activity.EditAddressActivity;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.mine.view.activity.RechargeActivity;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;
import com.ralvivik.fbdstore.widget.dialog.NormalDialog;
import com.ralvivik.fbdstore.widget.dialog.PrivilegeAuthenticationDialog;

import java.util.Map;

/**
 * 网络请求失败的广播
 */

public class ErrorBroadcastReceiver extends BroadcastReceiver {

     @Override
     public void onReceive(final Context context, Intent intent) {

          // Other actions delivered to this receiver are ignored.
          if (intent.getAction().equals("com.ralvivik.fdbstore.NETWORK_ERROR")) {
               String code = intent.getStringExtra("intent_error_code");
               String message = intent.getStringExtra("intent_error_msg");
               // The switch compares codes as exact strings, so "9995" and any code of the same
               // digits with padding or spaces would take different branches.
               switch (code) {
                    case "9995":
                         // 登录过期，需要重新登录
                         ToastUtils.show("登录过期，请重新登录");
                         // The cookie is cleared in memory and in SpUtils storage, so neither the
                         // running app nor the next launch reuses it.
                         App.setCookie("");
                         SpUtils.getInstance().remove("cookie");
                         Intent loginIntent = new Intent(context,LoginActivity.class);
                         // NEW_TASK is required to start an activity from a receiver context, and
                         // CLEAR_TASK empties the task so back cannot return to screens that
                         // needed the old login.
                         loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                         context.startActivity(loginIntent);
                         break;
                    case "OR0002":
                         // 没有地址
                         ToastUtils.show(message);
                         // Opens the address editor from the current activity rather than from the
                         // receiver context, so it joins that activity's task.
                         App.getCurrentActivity().startActivity(new Intent(context,EditAddressActivity.class));
                         break;
                    case "OR0008":
                         // Shows the server message in a dialog with an empty title and an empty
                         // button label.
                         NormalDialog.newInstance("", message, "").setMargins(43,true)
                                 .show(App.getCurrentActivity().getSupportFragmentManager());
                         break;
                    case "PC0015":
                         // Differs from the OR0008 dialog only by the added setOutCancel(false).
                         NormalDialog.newInstance("", message, "").setMargins(43,true).setOutCancel(false)
                                 .show(App.getCurrentActivity().getSupportFragmentManager());
                           break;
                    case "RR0003":
                         // The listener is attached to the value returned by show(). Pressing
                         // tv_submit finishes the current activity so the user leaves the screen
                         // that hit this error.
                         CommonDialog.newInstance("", message,
                                   "马上去参与").setMargins(43, true).setOutCancel(false).show(App.getCurrentActivity()
                                   .getSupportFragmentManager())
                                   .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                                        @Override
                                        public void onViewClick(int viewId, Map<String, Object> map) {
                                             if (viewId == R.id.tv_submit) {
                                                  App.getCurrentActivity().finish();
                                             }
                                        }
                                   });
                         break;
                    case "PA0003":
                         // The init listener makes the iv_close icon visible once the dialog view
                         // exists, and tv_confirm opens the recharge screen with the current
                         // activity's class passed along.
                         NormalDialog.newInstance("", message,
                                   "去充值").setMargins(43, true).setOutCancel(false).show(App.getCurrentActivity()
                                   .getSupportFragmentManager())
                                   .setOnViewInitListener(new BaseDialogFragment.OnViewInitListener() {
                                        @Override
                                        public void initSucc(View view) {
                                             view.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
                                        }
                                   }).setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                              @Override
                              public void onViewClick(int viewId, Map<String, Object> map) {
                                   if(viewId == R.id.tv_confirm){
                                        RechargeActivity.toRechargeActivity(App.getCurrentActivity(), App.getCurrentActivity().getClass());
                                   }
                              }
                         });
                         break;
                    case "PC0007":
                         // 交易权限异常
                         PrivilegeAuthenticationDialog.newInstance(code, message)
                                   .setMargins(43, true)
                                   .setOutCancel(false)
                                   .show
                                             (App.getCurrentActivity()
                                                       .getSupportFragmentManager
                                                                 ());
                         break;
                    case "PC0011":
                         // 交易权限异常
                         PrivilegeAuthenticationDialog.newInstance(code, message)
                                   .setMargins(43,true)
                                   .setOutCancel
                                             (false)
                                   .show(App.getCurrentActivity()
                                   .getSupportFragmentManager
                                             ());
                         break;
                    case "9999":
                         /** 系统繁忙 **/
                         ToastUtils.show("系统开小差，请稍后再试");
                         break;
                    default:
                         // 默认显示message
                         ToastUtils.show(message);
                         break;
               }
          }

     }

}
