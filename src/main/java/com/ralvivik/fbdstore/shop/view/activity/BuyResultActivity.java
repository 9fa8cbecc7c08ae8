/*
 * Shows the pick-up code for an order as text and as a QR image, and lets the user copy the code
 * or save the image. toBuyResultActivity packs the type and order number into the Intent. initView
 * reads them, chooses the title by type and records the image view's measured size once it is laid
 * out; initData then shows loading and asks the presenter to load the code. Through the view
 * contract, the presenter can read the order number and image size from the getters here. It
 * reports back through getPickUpCodeSucc and createQRCodeSucc, which store the code and bitmap
 * used later by the copy button and the long-press save.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.PickUpResultBean;
import com.ralvivik.fbdstore.shop.contract.PickUpCodeContract;
import com.ralvivik.fbdstore.shop.presenter.PickUpCodePresenterImpl;
import com.ralvivik.fbdstore.utils.BitmapUtil;
import com.ralvivik.fbdstore.utils.ClipboardUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 购买结果
 */
public class BuyResultActivity extends BaseActivity implements PickUpCodeContract.PickUpCodeView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_result_tip)
    TextView mTvResultTip;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_conversion_code)
    TextView mTvConversionCode;
    @BindView(R.id.iv_conversion_code_img)
    ImageView mIvConversionCodeImg;
    @BindView(R.id.tv_copy)
    SuperTextView mTvCopy;
    private String orderNo;
    private int orderType;
    /**
     * Null until getPickUpCodeSucc stores it; the copy button copies whatever is held here.
     */
    private String pickUpCode;
    /**
     * Null until createQRCodeSucc runs; saveQrCode checks it before writing.
     */
    private Bitmap qrBitmap;
    private RxPermissions rxPermissions;
    /**
     * Both storage permissions are requested in one call when saving the QR code.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected Presenter createPresenter() {
        return createPickUpCodePresenter();
    }

    /**
     * Kept as a separate protected method so a subclass can supply a different presenter while
     * createPresenter stays the same.
     */
    protected PickUpCodeContract.PickUpCodePresenter createPickUpCodePresenter() {
        return new PickUpCodePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_result;
    }

    /**
     * Both stay 0 until the runnable posted in initView runs after layout, so getImageWidth and
     * getImageHeight return 0 if read earlier.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;

    @Override
    protected void initView() {
        // A missing "type" extra defaults to 0, which is handled as a purchase result.
        orderType = getIntent().getIntExtra("type", 0);
        orderNo = getIntent().getStringExtra("intent_order_no");
        // Type 0 shows the purchase-result title with the tip; any other value shows the code
        // title and hides the tip.
        if (orderType == 0) {
            mTvTitle.setText("购买结果");
            mTvResultTip.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText("兑换码");
            mTvResultTip.setVisibility(View.GONE);
        }
        // the QR code is generated at the measured size of the image view
        mIvConversionCodeImg.post(new Runnable() {
            @Override
            public void run() {
                imageWidth = mIvConversionCodeImg.getMeasuredWidth();
                imageHeight = mIvConversionCodeImg.getMeasuredHeight();
            }
        });
    }

    @Override
    protected void initData() {
        // The loading indicator shown here is dismissed in getPickUpCodeSucc.
        showLoading();
        ((PickUpCodeContract.PickUpCodePresenter) presenter).loadPickUpCode();
    }

    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // The success toast appears whether or not a code has arrived yet.
                ClipboardUtils.copyText(pickUpCode);
                ToastUtils.show("兑换码复制成功");
                break;
            default:
                break;
        }
    }

    @OnLongClick(R.id.iv_conversion_code_img)
    public boolean onViewLongClick(View view) {
        if (view.getId() == R.id.iv_conversion_code_img) {
            saveQrCode();
        }
        // Returning true marks the long press as consumed.
        return true;
    }

    private void saveQrCode() {
        // A new RxPermissions is created on every save.
        rxPermissions = new RxPermissions(this);
        // RxPermissions' request emits one Boolean, which is true only if every listed permission
        // is granted.
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The bitmap is written only when the storage permission request yields
                        // true and the QR code exists; success is told only when the file is written.
                        if (aBoolean) {
                            ToastUtils.show(qrBitmap != null && BitmapUtil.saveBitmap(qrBitmap) != null ? "保存成功" : "保存失败");
                        } else {
                            ToastUtils.show("未获取权限，无法保存二维码");
                        }
                    }
                });
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    public void getPickUpCodeSucc(PickUpResultBean data) {
        dismissLoading();
        mTvContent.setText("该商品为" + data.getProductName() + "礼品卡，请在合作店铺进行兑换。该礼品卡永久有效，请妥善保存，泄露后可能会有被冒领风险，平台将不承担风险责任。");
        // The code is kept for the copy button as well as shown.
        pickUpCode = data.getPickUpCode();
        mTvConversionCode.setText(data.getPickUpCode());
    }

    @Override
    public void createQRCodeSucc(Bitmap result) {
        // The bitmap is kept so that a later long press can save it.
        qrBitmap = result;
        mIvConversionCodeImg.setImageBitmap(result);
    }


    /**
     * The extra keys here must match the ones initView reads, and type 0 opens the purchase-result
     * layout.
     */
    public static void toBuyResultActivity(Context context, int type, String order_no) {
        Intent intent = new Intent(context, BuyResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("intent_order_no", order_no);
        context.startActivity(intent);
    }


}
