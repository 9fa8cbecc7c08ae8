/*
 * Shows a launch screen, requests storage read and write permissions, and after a two-second
 * countdown sends the user onward. initView captures the launching intent's data URI and a
 * first-launch flag, then starts the permission request. The request's result starts the timer.
 * The timer's onFinish opens the banner page or the main page, or calls handleDeepLink when a URI
 * is present, and then finishes this activity. The timer is kept in a field so onDestroy can
 * cancel it.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.config.ApiConstants;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 加载页面
 */
public class LoadingActivity extends BaseActivity {
    /**
     * Null for an ordinary launch. It is set when the intent carries data, and then onFinish hands
     * off to handleDeepLink instead of the normal routing.
     */
    private Uri dataUri;
    /**
     * Captured before the stored flag is overwritten, with a stored default of true. It is true
     * only on the first launch that finds no saved value.
     */
    private boolean isFirstOpen;
    private CountDownTimer countDownTimer;
    private RxPermissions rxPermissions;
    /**
     * Both permissions are requested in one batch, so the subscriber receives a single result for
     * the pair.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initView() {
        //获取H5页面传入的uri（若存在则为有效值）
        dataUri = getIntent().getData();
        //获取开启状态
        isFirstOpen = SpUtils.getInstance().getBoolean("is_first_open", true);
        // Written right after the read so every later launch sees false, while this launch keeps
        // true in isFirstOpen.
        SpUtils.getInstance().put("is_first_open", false);
        checkPermissionsAndStart();
    }

    @Override
    protected void initData() {

    }

    private void checkPermissionsAndStart() {
        rxPermissions = new RxPermissions(this);
        // The timer starts once the request emits, and the emitted Boolean is not consulted, so
        // navigation goes ahead whatever the user answered.
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Runs two seconds in total with one-second ticks; onTick is empty, so
                        // only onFinish has an effect.
                        countDownTimer = new CountDownTimer(2000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {

                                if (dataUri == null) {
                                    if (isFirstOpen) {
                                        startActivity(new Intent(context, BannerActivity.class));
                                    } else {
                                        startActivity(new Intent(context, MainActivity.class));
                                    }

                                } else {
                                    //通过H5页面跳转过来时，做的一些处理
                                    handleDeepLink();
                                }
                                // Finishing removes the loading screen from the back stack, so
                                // pressing back on the next page does not return here.
                                finish();
                            }
                        }.start();

                    }
                });
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * Routes by the URI's type query parameter. In cases 1 to 3, an authkey parameter is applied
     * to App and storage only when it equals the cookie already stored, so it never switches
     * sessions. Example: type=3&url=goods/detail opens MainActivity at position 0 with a
     * WebActivity for baseUrl + goods/detail.html stacked above it.
     */
    private void handleDeepLink() {
        String type = dataUri.getQueryParameter("type");
        Intent mainIntent;
        //无type参数时按默认处理
        switch (type == null ? "" : type) {
            case "1":
                //有登录信息时跳转到位置1的页面
                //链接中的authkey仅在与本机已存的登录凭证相同时采用，外部传入的其他凭证不替换当前会话
                String cookie = dataUri.getQueryParameter("authkey");
                if (!TextUtils.isEmpty(cookie) && cookie.equals(SpUtils.getInstance().getString("cookie"))) {
                    App.setCookie(cookie);
                    SpUtils.getInstance().put("cookie", cookie);
                    MainActivity.toMainActivity(context, 1);
                } else {
                    // Net effect of both branches: position 1 whenever a non-empty cookie is
                    // stored (a matching authkey implies one), otherwise position 0.
                    if (TextUtils.isEmpty(SpUtils.getInstance().getString("cookie"))) {
                        MainActivity.toMainActivity(context, 0);
                    } else {
                        MainActivity.toMainActivity(context, 1);
                    }
                }
                break;
            case "2":
                //跳转到首页
                String cookies = dataUri.getQueryParameter("authkey");
                if (!TextUtils.isEmpty(cookies) && cookies.equals(SpUtils.getInstance().getString("cookie"))) {
                    App.setCookie(cookies);
                    SpUtils.getInstance().put("cookie", cookies);
                }
                MainActivity.toMainActivity(context, 0);
                break;
            case "3":
                //跳转到H5页面
                String cookies2 = dataUri.getQueryParameter("authkey");
                if (!TextUtils.isEmpty(cookies2) && cookies2.equals(SpUtils.getInstance().getString("cookie"))) {
                    App.setCookie(cookies2);
                    SpUtils.getInstance().put("cookie", cookies2);
                }
                String url = dataUri.getQueryParameter("url");
                mainIntent = new Intent(context, MainActivity.class);
                mainIntent.putExtra("intent_main_position", 0);
                if (TextUtils.isEmpty(url)) {
                    //无页面地址时只跳转到首页
                    startActivity(mainIntent);
                    break;
                }
                Intent webIntent = new Intent(context, WebActivity.class);
                // The suffix is added only when ".html" appears nowhere in the string, so "a/b"
                // becomes "a/b.html" while "a.html?x=1" is kept unchanged.
                if (!url.contains(".html")) {
                    url = url + ".html";
                }
                webIntent.putExtra("intent_h5_url", ApiConstants.baseUrl + url);
                // Starting both intents together puts the web page on top of MainActivity, so
                // pressing back on the web page lands on the main page.
                startActivities(new Intent[]{mainIntent, webIntent});
                break;
            default:
                //默认跳转到首页或广告页
                if (isFirstOpen) {
                    startActivity(new Intent(context, BannerActivity.class));
                } else {

                    MainActivity.toMainActivity(context, 0);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from starting activities after this one is
        // destroyed, for example when the user leaves within the two seconds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
