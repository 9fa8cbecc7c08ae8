/*
 * Runs the ID-card photo step: the user taps the front or back image, the camera takes a
 * compressed shot, and its local path is saved and shown in that image. The frontPhotoSelected
 * flag, set just before each capture, decides which of the two paths and previews takeSuccess
 * fills. On submit the presenter reads both paths through getSfzZmPath and getSfzFmPath and
 * reports back through getAuthResultSucc and authSucc. Back navigation and the end of a successful
 * submit both depend on backActivity: if it is null the page finishes or opens the confirm page,
 * otherwise it goes back to that activity.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.authentication.contract.IdCardPhotoContract;
import com.ralvivik.fbdstore.authentication.presenter.IdCardUploadPresenter;
import com.ralvivik.fbdstore.base.BaseTakePhotoActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.auth.IdCardAuthResultBean;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.bumptech.glide.Glide;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

/**
 * 身份证认证页
 */

public class IdCardAuthActivity extends BaseTakePhotoActivity implements IdCardPhotoContract.IdCardPhotoView{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.iv_sfz_zm)
    ImageView mIvSfzZm;
    @BindView(R.id.iv_sfz_fm)
    ImageView mIvSfzFm;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;

    /**
     * Set in initData and used by every capture, so initData must run before any photo click.
     */
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    /**
     * Starts as true, so a result with no earlier click would fill the front slot.
     */
    private boolean frontPhotoSelected = true;
    /**
     * Stays empty until a front capture succeeds, and the presenter reads it as is; sfzFmPath
     * works the same way for the back.
     */
    private String sfzZmPath = "";
    private String sfzFmPath = "";
    /**
     * Read from the "intent_back_activity" extra and null when the extra is absent, which picks
     * finishing or the confirm page over going back to a caller.
     */
    private Class backActivity;
    /**
     * Filled by getAuthResultSucc and handed to the confirm page in authSucc; it stays null if
     * that callback has not run.
     */
    private IdCardAuthResultBean authResultBean;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply a different presenter that still meets
     * the contract.
     */
    protected IdCardPhotoContract.Presenter newPresenter() {
        return new IdCardUploadPresenter(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("身份证拍照");
        // The raw cast works because Class is Serializable; a missing extra gives null.
        backActivity = (Class) getIntent().getSerializableExtra("intent_back_activity");
    }

    @Override
    protected void initData() {
        takePhoto = getTakePhoto();
        // One shared config, switched on before each capture in takePhotoFromCamera; the size
        // limit works out to 1024 * 1000 = 1,024,000.
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(1024 * 1000)
                .create();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card_auth;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Reads only the first image's compressed path, which is set because compression is on for
        // every capture.
        String localPath = result.getImages().get(0).getCompressPath();
        if (frontPhotoSelected) {
            sfzZmPath = localPath;
            Glide.with(context).load(localPath).into(mIvSfzZm);
        } else {
            sfzFmPath = localPath;
            Glide.with(context).load(localPath).into(mIvSfzFm);
        }
    }


    @Override
    public void takeCancel() {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.e("jdoe",msg);
        ToastUtils.show(msg);
    }

    @OnClick({R.id.iv_back, R.id.iv_sfz_zm, R.id.iv_sfz_fm, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // With CLEAR_TOP, if backActivity is already in the task, Android closes the
                // activities above it, this one included, and brings it to the front.
                if (backActivity == null) {
                    finish();
                } else {
                    Intent intent = new Intent(context, backActivity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.iv_sfz_zm://身份证正面
                frontPhotoSelected = true;
                takePhotoFromCamera();
                break;
            case R.id.iv_sfz_fm://身份证反面
                frontPhotoSelected = false;
                takePhotoFromCamera();
                break;
            case R.id.tv_submit:
                // The loading shown here is dismissed in authSucc.
                showLoading();
                ((IdCardPhotoContract.Presenter) presenter).submit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The same rule as the toolbar back button, so both ways out behave alike.
        if (backActivity == null) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(context, backActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void takePhotoFromCamera() {
        // A timestamped name gives each shot its own file, so a back photo never overwrites the
        // front one.
        File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Compression is turned on again before every capture, so every result has a compressed
        // path.
        takePhoto.onEnableCompress(compressConfig, true);
        takePhoto.onPickFromCapture(imageUri);
    }

    @Override
    public String getSfzZmPath() {
        return sfzZmPath;
    }

    @Override
    public String getSfzFmPath() {
        return sfzFmPath;
    }

    @Override
    public void getAuthResultSucc(IdCardAuthResultBean bean) {
        this.authResultBean = bean;
    }

    @Override
    public void authSucc() {
        // Clears the loading shown at submit before leaving the page.
        dismissLoading();
        if (backActivity == null) {
            ConfirmIdCardActivity.toConfirmIdCardActivity(context, authResultBean);
        } else {
            Intent intent = new Intent(context, backActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Passing null as backActivity makes a successful submit open the confirm page.
     */
    public static void toIdCardAuthActivity(Context context, Class<?> backActivity) {
        Intent intent = new Intent(context, IdCardAuthActivity.class);
        intent.putExtra("intent_back_activity", backActivity);
        context.startActivity(intent);
    }
}
