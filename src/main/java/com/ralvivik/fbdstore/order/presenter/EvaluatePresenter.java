/*
 * Submits a product review for an order, reading the text, star grades, product and order numbers
 * and attached images from the view. The text is checked first, and then one of two paths runs.
 * With images, their file paths are turned into request parts and uploaded, and the returned URLs
 * are added to the request map before the review is sent. Without images, the review request is
 * sent straight away. Both paths end in the same kind of observer, which reports success or the
 * error message back to the view.
 */
package com.ralvivik.fbdstore.order.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.order.EvaluateImgDataBean;
import com.ralvivik.fbdstore.entity.order.EvaluateResultBean;
import com.ralvivik.fbdstore.entity.order.MutiUploadResultBean;
import com.ralvivik.fbdstore.order.contract.EvaluateContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.EvaluateView> implements EvaluateContract.EvaluatePresenter{
    public EvaluatePresenter(EvaluateContract.EvaluateView mvpView) {
        super(mvpView);
    }


    /**
     * Reads the text and images from the view, validates them and builds the request map. Outcomes
     * reach the view through dataCheckFail, submitSucc or requestFail.
     */
    @Override
    public void submit() {
        String content = getAttachedView().getEvaluateContent();
        // Copies the view's entries into a new list, so the removal below changes only this copy
        // and not the list the view returned.
        List<EvaluateImgDataBean> beans = new ArrayList<>();
        beans.addAll(getAttachedView().getEvaluateImg());
        //去掉最后一个添加的图片
        beans.remove(beans.size() - 1);
        // Texts of fewer than five characters are rejected before any request is made. A
        // four-character review shows the message and returns, while a five-character one goes on.
        if (TextUtils.isEmpty(content) | content.length() < 5) {
            getAttachedView().dataCheckFail("请至少输入五个字");
            return;
        }

        // Declared final because the anonymous flatMap function below adds pictureUrl to this same
        // map before the review is sent.
        final Map<String, Object> params = new HashMap<>();
        params.put("productNo", getAttachedView().getGoodsNo());
        params.put("productOrderNo", getAttachedView().getOrderNo());
        params.put("productDescriStar", getAttachedView().getGoodsGrade());
        params.put("logisticsErvicesStar", getAttachedView().getLogisticsGrade());
        params.put("content", getAttachedView().getEvaluateContent());

        // The last entry was dropped above, so a view list of three entries gives two images to
        // upload. A single entry leaves this list empty and takes the plain submit branch.
        if (beans.size() > 0) {
            // 先上传图片，再带着图片地址提交评价
            Observable.<List<EvaluateImgDataBean>>just(beans)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .map(new Function<List<EvaluateImgDataBean>, List<String>>() {
                        @Override
                        public List<String> apply(List<EvaluateImgDataBean> dataBeans) throws Exception {
                            // Keeps image order: the path at index i of the input becomes element
                            // i of the result.
                            List<String> paths = new ArrayList<>();
                            for (int i = 0; i < dataBeans.size(); i++) {
                                paths.add(dataBeans.get(i).getPath());
                            }
                            return paths;
                        }
                    })
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, Map<String, RequestBody>>() {
                        @Override
                        public Map<String, RequestBody> apply(List<String> paths) throws Exception {
                            // RequestUtils.toFileParts turns the path list into the keyed
                            // RequestBody map that uploadImages takes.
                            return RequestUtils.toFileParts(paths);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Map<String, RequestBody>, ObservableSource<MutiUploadResultBean>>() {
                        @Override
                        public ObservableSource<MutiUploadResultBean> apply(Map<String, RequestBody> requestBodyMap) throws Exception {
                            return ApiServiceHolder.getService().uploadImages(requestBodyMap).compose(RxHelper.observableIO2Main());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<MutiUploadResultBean, ObservableSource<EvaluateResultBean>>() {
                        @Override
                        public ObservableSource<EvaluateResultBean> apply(MutiUploadResultBean bean) throws Exception {
                            // Collects the uploaded URLs in the order the server lists them and
                            // stores them under pictureUrl, so the review request carries them. If
                            // the upload failed, this step never runs and the observer receives
                            // the error instead.
                            List<String>urls = new ArrayList<String>();
                            for (MutiUploadResultBean.FileUploadListBean b:bean.getFileUploadList()) {
                                urls.add(b.getUrl());
                            }
                            params.put("pictureUrl", urls);
                            return ApiServiceHolder.getService().submitEvaluate(RequestUtils.toRequestBody(params)).compose(RxHelper.observableIO2Main());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new BaseObserver<EvaluateResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registers the subscription with the base presenter through
                            // addSubscription as soon as the chain starts.
                            addSubscription(d);
                        }

                        @Override
                        protected void onSuccess(EvaluateResultBean evaluateResultBean) {
                            getAttachedView().submitSucc();
                        }

                        @Override
                        protected void onErrorMessage(String message) {
                            getAttachedView().requestFail(message);
                        }
                    });
        }
        else {
            // Without images, the review goes out directly and the map has no pictureUrl key.
            ApiServiceHolder.getService().submitEvaluate(RequestUtils.toRequestBody(params))
                    .compose(RxHelper.observableIO2Main())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new BaseObserver<EvaluateResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        protected void onSuccess(EvaluateResultBean evaluateResultBean) {
                            getAttachedView().submitSucc();
                        }

                        @Override
                        protected void onErrorMessage(String message) {
                            getAttachedView().requestFail(message);
                        }
                    });
        }

    }
}
