/*
 * Lets the user rate an order's goods and logistics, write a review and attach images from the
 * camera or album, then hands submission to the evaluate presenter. The presenter pulls the order
 * and goods numbers, text, ratings and image list through the view getters. It answers with
 * dataCheckFail or submitSucc, and each of these hides the loading shown on submit. Images arrive
 * through the TakePhoto callbacks and go into a list whose last item is the "add" tile, while
 * remainingImgCount tracks how many more the album picker may return.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.order.EvaluateImgAdapter;
import com.ralvivik.fbdstore.base.BaseTakePhotoActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.EvaluateImgDataBean;
import com.ralvivik.fbdstore.order.contract.EvaluateContract;
import com.ralvivik.fbdstore.order.presenter.EvaluatePresenter;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.RatingBar;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.ImageSelectDialog;
import com.ralvivik.fbdstore.widget.layoutmanager.FlowLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

/**
 * @describe：评价订单页面
 */
public class EvaluateGoodsActivity extends BaseTakePhotoActivity implements EvaluateContract.EvaluateView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.rb_logistics)
    RatingBar mRbLogistics;
    @BindView(R.id.rb_description)
    RatingBar mRbDescription;
    @BindView(R.id.et_evaluate_content)
    EditText mEtEvaluateContent;
    @BindView(R.id.rv_selectImage)
    RecyclerView mRvSelectImage;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;

    /**
     * Starts at five, goes down as images are picked, and is recomputed after a delete; it caps
     * how many images the album picker may return.
     */
    private int remainingImgCount = 5;//剩余可以添加的图片数量
    private String goodsNo;//商品编号
    private String orderNo;//订单编号

    private TakePhoto takePhoto;
    private CompressConfig compressConfig;

    private EvaluateImgAdapter evaluateImgAdapter;//评价图片adapter
    private List<EvaluateImgDataBean> evaluateImgList = new ArrayList<>();

    private ImageSelectDialog imageSelectDialog;

    /**
     * Both grades stay at 0 until the user touches the matching rating bar, so an untouched bar
     * submits 0.
     */
    private float goodsGrade;//商品评分
    private float logisticsGrade;//物流评分

    public static void toEvaluateGoodsActivity(Context context, String goodsNo,String orderNo) {
        Intent intent = new Intent(context, EvaluateGoodsActivity.class);
        intent.putExtra("intent_goods_no",goodsNo);
        intent.putExtra("intent_order_no",orderNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_goods;
    }

    @Override
    protected Presenter createPresenter() {
        return createEvaluatePresenter();
    }

    /**
     * Overriding this swaps the presenter; the submit click casts the presenter to the evaluate
     * contract, so any replacement must implement it.
     */
    protected EvaluateContract.EvaluatePresenter createEvaluatePresenter(){
        return new EvaluatePresenter(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("订单评价");
        Intent intent = getIntent();
        goodsNo = intent.getStringExtra("intent_goods_no");
        orderNo = intent.getStringExtra("intent_order_no");

        takePhoto = getTakePhoto();
        //====图片压缩====
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(200 * 1024)//设置最大尺寸
                .setMaxPixel(800)//设置最大像素
                .create();

        //====设置评分变换监听====
        mRbDescription.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                goodsGrade = rating;
            }
        });
        mRbLogistics.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                logisticsGrade = rating;
            }
        });

        //====添加图片====
        initImageList();

        //====初始化图片选择条====
        initImageDialog();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Loading stays visible until the presenter calls dataCheckFail or submitSucc.
                showLoading();
                ((EvaluateContract.EvaluatePresenter) presenter).submit();
                break;
        }
    }

    private void initImageList() {
        // Type 1 marks the tile that opens the image picker. It is added first, and because picked
        // images are inserted at index 0 it stays last.
        evaluateImgList.add(new EvaluateImgDataBean(1, "add"));//添加图片
        evaluateImgAdapter = new EvaluateImgAdapter(evaluateImgList);
        mRvSelectImage.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {//禁止上下滑动
                // Turning off vertical scrolling makes the image rows grow with their content
                // instead of scrolling inside the page.
                return false;
            }
        });
        mRvSelectImage.setAdapter(evaluateImgAdapter);
        evaluateImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    evaluateImgAdapter.remove(position);
                    // The minus 1 leaves out the add tile; e.g. three images plus the tile give 4
                    // items, so 5 - (4 - 1) = 2 slots are left.
                    remainingImgCount = 5 - (evaluateImgAdapter.getItemCount() - 1);
                }
            }
        });
        evaluateImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type 1 is the "add image" item
                if (evaluateImgAdapter.getItem(position).getImgType() == 1) {
                    // Only the add tile opens the picker; tapping a picked image does nothing
                    // here.
                    imageSelectDialog.show(getSupportFragmentManager());
                }
            }
        });
    }

    private void initImageDialog() {
        imageSelectDialog = (ImageSelectDialog) ImageSelectDialog.newInstance().setAnimStyle(R.style.dialog_down_to_top)
                .setGravity(Gravity.BOTTOM).setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                    @Override
                    public void onViewClick(int viewId, Map<String, Object> params) {
                        switch (viewId) {
                            case R.id.tv_camera:
                                // The capture file is named with the current time in milliseconds,
                                // so each shot gets a new file under the app's external cache
                                // directory.
                                File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                Uri imageUri = Uri.fromFile(file);
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromCapture(imageUri);
                                break;
                            case R.id.tv_album:
                                takePhoto.onEnableCompress(compressConfig, true);
                                // The album picker is limited to the slots still free.
                                takePhoto.onPickMultiple(remainingImgCount);
                                break;
                        }
                    }
                });
    }

    @Override
    public void takeSuccess(TResult result) {
        //移除已选择的图片数量
        remainingImgCount -= result.getImages().size();
        for (int i = 0; i < result.getImages().size(); i++) {
            //添加图片
            EvaluateImgDataBean evaluateImgDataBean = new EvaluateImgDataBean(2, result.getImages().get(i).getCompressPath());
            // Inserting at index 0 places new images before the add tile, each one ahead of those
            // added earlier.
            evaluateImgList.add(0, evaluateImgDataBean);
            evaluateImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Picker failures are shown as a toast, while a cancel (takeCancel) changes nothing.
        ToastUtils.show(msg);
    }

    @Override
    public String getGoodsNo() {
        return goodsNo;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getEvaluateContent() {
        return mEtEvaluateContent.getText().toString();
    }

    @Override
    public List<EvaluateImgDataBean> getEvaluateImg() {
        // The live list is returned, including the add tile of type 1, so the presenter receives
        // it alongside the picked images of type 2.
        return evaluateImgList;
    }

    @Override
    public float getGoodsGrade() {
        return goodsGrade;
    }

    @Override
    public float getLogisticsGrade() {
        return logisticsGrade;
    }

    @Override
    public void dataCheckFail(String msg) {
        // A failed check hides the loading and shows the presenter's message, leaving the page
        // open for edits.
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void submitSucc() {
        // On success the loading is hidden and the page closes.
        dismissLoading();
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    protected void initData() {

    }
}
