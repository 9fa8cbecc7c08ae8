/*
 * Shows and edits the user's delivery address. initData loads the area tree, which builds a
 * three-level province, city and district picker, and loads the user info. With a saved address,
 * getUserInfoSucc fills the fields and locks them until the save button is tapped once to unlock
 * them; with none, the fields stay open and save stays disabled. A shared TextWatcher enables save
 * only while all four fields hold text. Saving calls the presenter, which reads values back
 * through the getters; province, city and district come from fields set by the picker or the
 * loaded address, not from the area text.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.constraint.Barrier;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.Area;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.EditAddressContract;
import com.ralvivik.fbdstore.mine.presenter.AddressPresenter;
import com.ralvivik.fbdstore.utils.EditTextUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

import java.util.List;

/**
 * 编辑收货地址Activity
 */
public class EditAddressActivity extends BaseActivity implements EditAddressContract.EditAddressView {

    /**
     * 省份
     */
    private String province;
    /**
     * 城市
     */
    private String city;
    /**
     * 地区
     */
    private String district;
    /**
     * 地区选择器
     */
    private OptionsPickerView pickerView;

    @BindView(R.id.iv_back) ImageView mIvBack;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_right_text) TextView mTvRightText;
    @BindView(R.id.tl_toolbar) MyToolbar mTlToolbar;
    @BindView(R.id.tv_receiver_tip) TextView mTvReceiverTip;//收货人----
    @BindView(R.id.tv_mobile_tip) TextView mTvMobileTip;//手机号码----
    @BindView(R.id.tv_area_tip) TextView mTvAreaTip;//所属地区----
    @BindView(R.id.tv_detail_address_tip) TextView mTvDetailAddressTip;//详细地址----
    @BindView(R.id.et_receiver) EditText mEtReceiver;//收货人
    @BindView(R.id.et_mobile) EditText mEtMobile;//手机
    @BindView(R.id.et_area) EditText mEtArea;//所属地区
    @BindView(R.id.et_detail_address) EditText mEtDetailAddress;//详细地址
    @BindView(R.id.barrier) Barrier mBarrier;
    @BindView(R.id.tv_save) SuperTextView mTvSave;//保存按钮

    /**
     * 收货地址
     */
    private UserInfoBean.AccountBean.ReceiveAddressBean receiveAddress;
    /**
     * 收货地址是否处于编辑状态，仅当receiveAddress不为空时有效
     */
    private boolean editing = false;

    @Override
    protected Presenter createPresenter() {
        return createEditAddressPresenter();
    }

    /**
     * The presenter receives this activity as its view.
     */
    protected EditAddressContract.EditAddressPresenter createEditAddressPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("收货地址");
    }

    @Override
    protected void initData() {
        // Both loads start together; the loading indicator is cleared by getUserInfoSucc or
        // dataCheckFail, while initAreaSucc does not clear it.
        showLoading();
        ((EditAddressContract.EditAddressPresenter) presenter).loadAreas();
        ((EditAddressContract.EditAddressPresenter) presenter).loadUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.et_area, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_area:
                if (EditTextUtils.hasEmptyInput()) {
                    EditTextUtils.showEmptyHint(mEtReceiver, mEtMobile, mEtArea, mEtDetailAddress);
                }
                // pickerView is built only in initAreaSucc; until the area list has loaded a tap
                // opens nothing.
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.tv_save:
                // With a saved address, the first tap unlocks the fields and sets editing, and every
                // later tap submits. With no saved address, every tap submits.
                if (receiveAddress != null) {//有收货地址
                    if (editing) {
                        //提交编辑好的收货地址
                        showLoading();
                        ((EditAddressContract.EditAddressPresenter) presenter).saveAddress();
                    } else {
                        //允许进行编辑
                        mEtReceiver.setEnabled(true);
                        mEtMobile.setEnabled(true);
                        mEtArea.setEnabled(true);
                        mEtDetailAddress.setEnabled(true);
                        // The label switches from 编辑 to 保存 to show that the next tap submits.
                        mTvSave.setCenterString("保存");
                        //进入编辑状态
                        editing = true;
                    }
                } else {//没有收货地址
                    //提交新的收货地址
                    showLoading();
                    ((EditAddressContract.EditAddressPresenter) presenter).saveAddress();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void dataCheckFail(String msg) {
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public String getReceiver() {
        return mEtReceiver.getText().toString();
    }

    @Override
    public String getMobile() {
        return mEtMobile.getText().toString();
    }

    /**
     * Returns null until an area is picked or a saved address is loaded; the same holds for
     * getCity and getDistrict.
     */
    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getDistrict() {
        return district;
    }

    @Override
    public String getDetailAddress() {
        return mEtDetailAddress.getText().toString();
    }

    @Override
    public void initAreaSucc(final List<Area> areas, final List<List<Area.SubBeanX>> subAreas,
                             final List<List<List<Area.SubBeanX.SubBean>>> subSubAreas) {
        // The three lists are indexed by parent position: picking (0, 1, 2) reads areas[0],
        // subAreas[0][1] and subSubAreas[0][1][2].
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                province = areas.get(options1).getPickerViewText();
                city = subAreas.get(options1).get(options2).getPickerViewText();
                district = subSubAreas.get(options1).get(options2).get(options3).getPickerViewText();
                // The parts are joined with two tabs each, the same format used for a loaded
                // address; this setText also fires the watcher, which may enable save.
                mEtArea.setText(province + "\t\t" + city + "\t\t" + district);
            }
        })
                .setTitleText("请选择所在地区")
                .build();
        // The three lists must line up index for index with each other for the picker and the
        // select callback to agree.
        pickerView.setPicker(areas, subAreas, subSubAreas);
    }

    @Override
    public void getUserInfoSucc(UserInfoBean userInfo) {
        dismissLoading();
        // getAccount must return non-null here; a null address selects the new-address branch.
        receiveAddress = userInfo.getAccount().getReceiveAddress();
        if (receiveAddress != null) {
            // editing starts false so the first save tap unlocks the fields instead of submitting.
            editing = false;
            //显示已有的收货地址
            mTvSave.setEnabled(true);
            // Save is enabled even while the fields are locked, because that tap is the way to
            // unlock them.
            mTvSave.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                    .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                    .useShape();
            mEtReceiver.setText(receiveAddress.getReceiver());
            mEtReceiver.setEnabled(false);
            mEtMobile.setText(receiveAddress.getAccount());
            mEtMobile.setEnabled(false);
            province = receiveAddress.getProvince();
            city = receiveAddress.getCity();
            district = receiveAddress.getDistrict();
            // Province, city and district are set from the saved address so an unchanged save
            // still sends them.
            mEtArea.setText(province + "\t\t" + city + "\t\t" + district);
            mEtArea.setEnabled(false);
            mEtDetailAddress.setText(receiveAddress.getDetailAddress());
            mEtDetailAddress.setEnabled(false);
            mTvSave.setCenterString("编辑");
        } else {
            // With no address the screen is already in input mode, and save stays disabled until
            // the watcher sees four filled fields.
            editing = true;
            //输入地址
            mTvSave.setEnabled(false);
            mTvSave.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                    .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                    .useShape();
        }

        //输入监听改变保存按钮点击状态
        AddressTextWatcher textWatcher = new AddressTextWatcher();
        mEtReceiver.addTextChangedListener(textWatcher);
        mEtMobile.addTextChangedListener(textWatcher);
        mEtArea.addTextChangedListener(textWatcher);
        mEtDetailAddress.addTextChangedListener(textWatcher);
    }

    @Override
    public void editAddressSucc() {
        // Reports success and closes the screen.
        dismissLoading();
        ToastUtils.show("保存成功");
        finish();
    }

    /**
     * Shared by all four fields: any change re-checks all four, whichever field changed.
     */
    private class AddressTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only an exact empty string counts as missing, so a field holding just a space counts
            // as filled.
            if (!mEtReceiver.getText().toString().equals("") &&
                    !mEtMobile.getText().toString().equals("") &&
                    !mEtArea.getText().toString().equals("") &&
                    !mEtDetailAddress.getText().toString().equals("")) {
                mTvSave.setEnabled(true);
                mTvSave.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                        .useShape();
            } else {
                // Any empty field disables save and switches it to the paler colour.
                mTvSave.setEnabled(false);
                mTvSave.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorE8CDA5))
                        .useShape();
            }
        }
    }
}
