/*
 * Lets the user pick how many units of one product to buy, from 1 up to the product's purchase
 * limit, and reports the choice on confirm through the inherited listener. The product arrives in
 * the arguments. onDestroyView writes the current count and product into a nested "bundle" entry
 * of those same arguments, and onCreate prefers that entry, so the chosen count survives the view
 * being torn down and the fragment being recreated. initView fills in image, name, price and limit
 * text and takes over the back key.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.entity.shop.GoodsDetailBean;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class SelectBuyTypeDialog extends BaseDialogFragment {
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_num_limit)
    TextView mTvNumLimit;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_subtract)
    TextView mTvSubtract;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Starts at 1, and the minus handler keeps it at or above 1.
     */
    private int mGoodsNum = 1;
    /**
     * Copied from the product in onCreate and used as the upper clamp by the plus handler.
     */
    private int mMaxBuyNum;
    private GoodsDetailBean mGoodsDetailBean;
    private Bundle mSaveState;
    /**
     * Not reassigned in this class; it is sent as pickupType on confirm.
     */
    private int mPickUpType = 1;

    public static SelectBuyTypeDialog newInstance(GoodsDetailBean goodsDetailBean){
        SelectBuyTypeDialog selectBuyTypeDialog = new SelectBuyTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_goods_detail", goodsDetailBean);
        selectBuyTypeDialog.setArguments(bundle);
        return selectBuyTypeDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The nested bundle exists only after onDestroyView has run at least once; on first
        // creation it is null and the plain argument is used.
        Bundle bundle = arguments.getBundle("bundle");
        if (bundle == null){
            mGoodsDetailBean = arguments.getParcelable("intent_goods_detail");
        } else {
            mGoodsDetailBean = bundle.getParcelable("intent_goods_detail");
            // Falls back to 1 if the saved state lacks a count.
            mGoodsNum = bundle.getInt("intent_goods_num", 1);
        }
        // Requires a non-null product with a non-null product object, because they are
        // dereferenced here without checks.
        mMaxBuyNum = mGoodsDetailBean.getProduct().getPurchasingNumber();
    }

    @Override
    public void initView() {
        String goodsImgUrl = mGoodsDetailBean.getProduct().getProductUrl();
        // The URL field may hold several comma-separated entries; only the first is loaded into
        // the image.
        String[] split = goodsImgUrl.split(",");
        if (split.length > 0){
            Glide.with(mContext).load(split[0]).into(mIvGoodsImg);
        }
        mTvGoodsName.setText(mGoodsDetailBean.getProduct().getProductName());
        mTvGoodsPrice.setText("价格:￥" + MoneyUtils.formatMoney(mGoodsDetailBean.getProduct().getProductMoney()));
        // Joins the limit number and its description into a single label.
        mTvNumLimit.setText("每人限购" + mGoodsDetailBean.getProduct().getPurchasingNumber()
                + mGoodsDetailBean.getProduct().getPurchasingDscribe());
        // Shows the restored count, which is 1 on first creation.
        mTvGoodsNum.setText(String.valueOf(mGoodsNum));
        //监听回退键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key by returning true, so dismissDialog runs instead of the
                // default cancel; other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Writing into getArguments means the count is saved with the fragment's arguments and
        // read back by onCreate.
        mSaveState = saveState();
        if (mSaveState != null){
            getArguments().putBundle("bundle", mSaveState);
        }
    }

    private Bundle saveState(){
        Bundle state = new Bundle();
        state.putInt("intent_goods_num", mGoodsNum);
        state.putParcelable("intent_goods_detail", mGoodsDetailBean);
        return state;
    }

    @OnClick({R.id.tv_subtract, R.id.tv_add, R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_subtract:
                // Example: at 1, subtracting gives 0 and the next line clamps it back to 1.
                mGoodsNum = mGoodsNum - 1;
                mGoodsNum = mGoodsNum >= 1 ? mGoodsNum : 1;
                mTvGoodsNum.setText(String.valueOf(mGoodsNum));
                break;
            case R.id.tv_add:
                mGoodsNum = mGoodsNum + 1;
                // Example: with a limit of 3, adding at 3 gives 4, which is capped to 3. The cap
                // works only from above, so a limit below 1 sets the count to that limit.
                mGoodsNum = mGoodsNum > mMaxBuyNum ?  mMaxBuyNum : mGoodsNum;
                mTvGoodsNum.setText(String.valueOf(mGoodsNum));
                break;
            case R.id.tv_confirm:
                // Dismisses before notifying. The map carries the pickup type under "pickupType"
                // and the chosen count under "intent_goods_num".
                dismiss();
                if (mOnViewClickListener != null){
                    Map<String, Object> params = new HashMap<>();
                    params.put("pickupType",mPickUpType);
                    params.put("intent_goods_num", mGoodsNum);
                    mOnViewClickListener.onViewClick(R.id.tv_confirm, params);
                }
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_select_buy_type;
    }
}
