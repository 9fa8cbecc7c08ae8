/*
 * Shows a relation picker and a mobile field, hands both to ContactPresenter through the
 * ContactView getters, and reacts to its results. The screen starts with relation 0, so the
 * presenter rejects a submit until a relation is picked. After a successful submit, and on back,
 * it either opens the privilege list or returns to the Activity class passed in the intent. When
 * that Activity is already on the stack, the activities above it are cleared.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.authentication.contract.ContactContract;
import com.ralvivik.fbdstore.authentication.presenter.ContactPresenter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.mine.view.activity.MinePrivilegeActivity;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Arrays;

/**
 * Contacts step of the privilege authentication. An optional back target passed by
 * toAddressAuthActivity decides where back and a successful submit go.
 */
public class AddressAuthActivity extends BaseActivity implements ContactContract.ContactView {

    /**
     * The relation sent is the picked position plus one, so 0 means none picked yet.
     */
    private static final String[] RELATIONS = {"父母", "配偶", "子女", "兄弟姐妹", "朋友", "同事"};

    private TextView mTvRelation;
    private EditText mEtContactMobile;
    private OptionsPickerView<String> pickerView;
    private int relation = 0;
    private Class backActivity;

    @Override
    protected Presenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_auth;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("联系人认证");
        mTvRelation = findViewById(R.id.tv_relation);
        mEtContactMobile = findViewById(R.id.et_contact_mobile);
        // getSerializableExtra gives null when the extra is absent or was put as null.
        backActivity = (Class) getIntent().getSerializableExtra("intent_back_activity");

        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the picked index: choosing "配偶" at index 1 stores 2. The other two
                // picker levels are unused.
                relation = options1 + 1;
                mTvRelation.setText(RELATIONS[options1]);
            }
        }).setTitleText("请选择与联系人的关系").build();
        pickerView.setPicker(Arrays.asList(RELATIONS));

        // One listener routes the back button, the relation field and the submit button to
        // onViewClicked by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        mTvRelation.setOnClickListener(listener);
        findViewById(R.id.tv_submit).setOnClickListener(listener);
    }

    /**
     * Nothing is loaded on open; the form starts empty.
     */
    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_relation:
                pickerView.show();
                break;
            case R.id.tv_submit:
                // Input validation happens in the presenter; a failure comes back through
                // dataCheckFail.
                showLoading();
                ((ContactContract.Presenter) presenter).submit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Without a target, the default back handling runs. With one, FLAG_ACTIVITY_CLEAR_TOP
        // brings an existing instance of that Activity forward and finishes everything above it,
        // this screen included. If no instance is on the stack, a new one starts on top.
        if (backActivity == null) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(context, backActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public int getRelation() {
        return relation;
    }

    @Override
    public String getContactMobile() {
        return mEtContactMobile.getText().toString();
    }

    @Override
    public void dataCheckFail(String msg) {
        // The loading shown on submit is dismissed here, because a failed check ends the submit
        // before any request is made.
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void submitSucc() {
        dismissLoading();
        // With no back target, the privilege list comes back with this step done.
        if (backActivity == null) {
            MinePrivilegeActivity.toMinePrivilegeActivity(context, true);
        } else {
            Intent intent = new Intent(context, backActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * backActivity may be null, which selects the default back and success navigation.
     */
    public static void toAddressAuthActivity(Context context, Class<?> backActivity) {
        Intent intent = new Intent(context, AddressAuthActivity.class);
        intent.putExtra("intent_back_activity", backActivity);
        context.startActivity(intent);
    }
}
