/*
 * Shows a shop web page in a web view added at run time, with the native toolbar taking the page
 * title and handling back navigation through the page history. Pages call into the app through the
 * JsBridge registered as "control": they can open login, goods, result, address and bank card
 * screens, start sharing, or confirm an order through the presenter, whose success arrives in
 * confirmOrderSucc. The bank card flow is a round trip: the bridge stores needInputCode, starts
 * the screen for a result, and onActivityResult then calls the page's inputCodeLog2 when binding
 * succeeded. Callers start it with toWebActivity, passing a path under ApiConstants.baseUrl.
 */
package com.ralvivik.fbdstore.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.Constants.IntentKeys;
import com.ralvivik.fbdstore.base.Constants.ResultCodes;
import com.ralvivik.fbdstore.base.Constants.UrlConstants;
import com.ralvivik.fbdstore.config.ApiConstants;
import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.ShareContentBean;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.mine.view.activity.BindBankCardActivity;
import com.ralvivik.fbdstore.mine.view.activity.EditAddressActivity;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.shop.contract.PayTypeContract;
import com.ralvivik.fbdstore.shop.presenter.OrderPresenter;
import com.ralvivik.fbdstore.shop.view.activity.ConfirmOrderActivity;
import com.ralvivik.fbdstore.shop.view.activity.EntityBuyResultActivity;
import com.ralvivik.fbdstore.shop.view.activity.GoodsDetailActivity;
import com.ralvivik.fbdstore.utils.ShareUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.X5WebView;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.ShareDialog;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WebActivity extends BaseActivity implements PayTypeContract.PayTypeView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.ll_web)
    LinearLayout mLlWeb;
    private X5WebView webView;
    private String url = "";
    /**
     * Set by the page through toBindBankCardActivity and read when that screen returns.
     */
    private boolean needInputCode = false;

    @Override
    protected Presenter createPresenter() {
        return createPayTypePresenter();
    }

    /**
     * Subclasses can override this to supply another presenter; it must still be a
     * PayTypePresenter, because the share click and toConfirmOrderActivity cast presenter to that
     * type.
     */
    protected PayTypeContract.PayTypePresenter createPayTypePresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    protected void initView() {

        // The h5Url extra must be set; it holds the full address built by toWebActivity. A URL
        // containing "/teamDetails.html", including the teamDetailsShare form with ?share=true,
        // shows the share button.
        url = getIntent().getStringExtra(IntentKeys.h5Url);
        if (url.contains("/" + UrlConstants.teamDetailsPage)) {
            mTvRightText.setText("分享");
            mTvRightText.setVisibility(View.VISIBLE);
        }
        initWebView();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same rule as onBackPressed: step back in the page history first, and close only
                // at its start.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_right_text:
                ShareDialog.newInstance(0).setAnimStyle(R.style.dialog_down_to_top)
                        .setGravity(Gravity.BOTTOM)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager())
                        .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                            @Override
                            public void onViewClick(int position, Map<String, Object> params) {
                                ((PayTypeContract.PayTypePresenter) presenter).addActivityPageView(5);
                                SHARE_MEDIA shareType = (SHARE_MEDIA) params.get("shareType");
                                ShareContentBean bean = new ShareContentBean();
                                bean.setShareTitle("【仅剩1个名额】茅台不老养生酒全民免单");
                                bean.setShareMessage("这单不花钱，你要不要一起来免单");
                                // Always shares the fixed team details share page, not the URL
                                // currently shown.
                                bean.setShareUrl(ApiConstants.baseUrl + UrlConstants.teamDetailsShare);
                                // The content goes to ShareUtils as the JSON of a
                                // ShareContentBean.
                                ShareUtils.share(WebActivity.this, shareType, new Gson().toJson(bean), new ShareUtils.ShareCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }
                                });
                            }
                        });
                break;
            default:
                break;
        }
    }


    private void initWebView() {
        // Built with the application context and added to mLlWeb, so onDestroy has to remove it
        // from that parent and destroy it.
        webView = new X5WebView(App.getContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlWeb.addView(webView);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports replaces the toolbar text.
                mTvTitle.setText(title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert text is shown as a toast, then the default handling still runs.
                ToastUtils.show(message);
                return super.onJsAlert(view, url, message, result);
            }
        };
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the shop's own pages may reach the bridge; other sites open in the browser.
                if (url.startsWith(ApiConstants.baseUrl)) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Returning true stops the web view loading the URL itself; base-URL pages are
                // loaded explicitly above.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Hide the page's own header, the native toolbar shows the title instead
                webView.loadUrl("javascript:function hideHeader(){document.getElementsByClassName('header')[0].style.display='none';}");
                // The first call only defines hideHeader and this one runs it; a page without a
                // 'header' element just throws inside its own script.
                webView.loadUrl("javascript:hideHeader();");
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // Registered before the first loadUrl, so scripts on the first page can already call
        // control.toLogin() and the other bridge methods.
        webView.addJavascriptInterface(new JsBridge(), "control");
        webView.loadUrl(url);
    }

    class JsBridge {

        @JavascriptInterface
        public void toLogin() {
            startActivity(new Intent(context, LoginActivity.class));
        }

        @JavascriptInterface
        public void toGoodsDetail(String goodsNo) {
            GoodsDetailActivity.toGoodsDetailActivity(context, goodsNo);
        }

        @JavascriptInterface
        public void buyActiveGoods(String goodsNo, String headRecordNo, int regimentId) {
            // Opens the goods screen with the flag true plus the page's head record number and
            // regimentId.
            GoodsDetailActivity.toGoodsDetailActivity(context, goodsNo, true, headRecordNo, regimentId);
        }

        @JavascriptInterface
        public void toEntityBuyResultAcivity(String json) {
            OrderPayResultBean resultBean = new Gson().fromJson(json, OrderPayResultBean.class);
            EntityBuyResultActivity.toEntityBuyResultActivity(context, resultBean);
            // Closes the web page so back from the result screen does not return to it.
            finish();
        }

        @JavascriptInterface
        public void share(String content) {
            ShareDialog.newInstance(1).setAnimStyle(R.style.dialog_down_to_top)
                    .setOutCancel(true)
                    .setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager())
                    .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                        @Override
                        public void onViewClick(int position, Map<String, Object> params) {
                            SHARE_MEDIA shareType = (SHARE_MEDIA) params.get("shareType");
                            // Unlike the toolbar share, the page's own content string is passed on
                            // unchanged, in the slot the toolbar fills with ShareContentBean JSON.
                            ShareUtils.share(WebActivity.this, shareType, content, new ShareUtils.ShareCallback() {
                                @Override
                                public void onSuccess() {

                                }
                            });
                        }
                    });
        }

        @JavascriptInterface
        public void toBindBankCardActivity(boolean needInputCode) {
            WebActivity.this.needInputCode = needInputCode;
            Intent intent = new Intent(context, BindBankCardActivity.class);
            intent.putExtra(IntentKeys.bindBankCardDealType, 1);
            // requestCodeBindBank (102) is the code onActivityResult checks.
            startActivityForResult(intent, ResultCodes.requestCodeBindBank);
        }

        @JavascriptInterface
        public void toConfirmOrderActivity(String json) {
            CreateOrderResultBean orderResultBean = new Gson().fromJson(json, CreateOrderResultBean.class);
            // The loading indicator is dismissed in confirmOrderSucc once the presenter confirms
            // the order.
            showLoading();
            ((PayTypeContract.PayTypePresenter) presenter).confirmOrder(orderResultBean.getProductOrderNo());
        }

        @JavascriptInterface
        public void toEditAddressActivity() {
            startActivity(new Intent(context, EditAddressActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share library, whatever the request code, before the
        // bank card check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ResultCodes.requestCodeBindBank) {
            // A missing extra counts as success: RESULT_OK with no isBindBankSucc and
            // needInputCode true still runs inputCodeLog2.
            boolean isBindBankSucc = data.getBooleanExtra(IntentKeys.isBindBankSucc, true);
            if (isBindBankSucc && needInputCode) {
                webView.loadUrl("javascript:inputCodeLog2()");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanks the page and clears history, detaches the view from mLlWeb, and only then
            // destroys it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // The share library is released after the base teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    public void confirmOrderSucc(CreateOrderResultBean orderBean) {
        dismissLoading();
        // Hands the confirmed order to the order confirmation screen.
        ConfirmOrderActivity.toConfirmOrderActivity(context, orderBean);
    }

    public static void toWebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        Log.e("url", ApiConstants.baseUrl + url);
        // url is a path relative to the base URL: toWebActivity(ctx, "notice.html") stores baseUrl
        // + "notice.html" under h5Url, and the same full address is logged above.
        intent.putExtra(IntentKeys.h5Url, ApiConstants.baseUrl + url);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, as there
        // is no calling task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
