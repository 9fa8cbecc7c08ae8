/*
 * Backs the address edit screen: it builds a three-level area list from a bundled area.json,
 * reloads the user's info, and saves a receiver address after checking the form. loadAreas parses
 * the JSON into three parallel lists held as fields and passes all three to initAreaSucc on the
 * main thread. saveAddress validates the values the view supplies and posts them. On success it
 * chains a fresh getUserInfo, so App holds the updated data before editAddressSucc is called.
 * Request and parse errors reach the view through requestFail, and empty form fields go through
 * dataCheckFail with a fixed message.
 */
package com.ralvivik.fbdstore.mine.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.mine.Area;
import com.ralvivik.fbdstore.entity.mine.SetReceiverAddressResultBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.contract.EditAddressContract;
import com.ralvivik.fbdstore.utils.FileUtils;
import com.ralvivik.fbdstore.utils.RequestUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPresenter extends BasePresenter<EditAddressContract.EditAddressView> implements EditAddressContract.EditAddressPresenter {

    /**
     * Top-level areas as parsed from area.json; the field is replaced by the parsed list on each
     * load.
     */
    private List<Area> areas = new ArrayList<>();
    /**
     * Entry i holds the sub-areas of areas.get(i), so the index lines up with the areas list.
     */
    private List<List<Area.SubBeanX>> subAreas = new ArrayList<>();
    /**
     * Entry [i][j] holds the children of sub-area j of area i, and every such list has at least
     * one element. This nested index shape is what initAreaSucc receives.
     */
    private List<List<List<Area.SubBeanX.SubBean>>> subSubAreas = new ArrayList<>();

    public AddressPresenter(EditAddressContract.EditAddressView attachedView) {
        super(attachedView);
    }

    @Override
    public void loadAreas() {
        // Parsing runs on the computation scheduler and the result is delivered on the main thread
        // by the later observeOn.
        Observable.just(FileUtils.getJson(getAttachedView().provideContext(), "area.json"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic List<Area> type, so Gson builds Area
                        // objects instead of generic maps.
                        List<Area> mAreas = gson.fromJson(s, new TypeToken<List<Area>>() {
                        }.getType());
                        // The fields are filled on the computation thread and read only after
                        // observeOn has moved delivery to the main thread in onSuccess.
                        areas = mAreas;
                        for (int i = 0; i < mAreas.size(); i++) {
                            List<Area.SubBeanX> subAreasList = new ArrayList<>();
                            List<List<Area.SubBeanX.SubBean>> subsubAreasList = new ArrayList<>();
                            // Each top-level area's getSub() must be non-null here, or size()
                            // throws; only the third level is checked for null.
                            for (int j = 0; j < mAreas.get(i).getSub().size(); j++) {
                                subAreasList.add(mAreas.get(i).getSub().get(j));
                                List<Area.SubBeanX.SubBean> districts = new ArrayList<>();
                                // A sub-area with a null or empty child list still gets one blank
                                // SubBean, so index [i][j] always exists. For example, a sub-area
                                // with no children yields a one-element list holding an empty
                                // SubBean.
                                if (mAreas.get(i).getSub().get(j).getSub() == null || mAreas.get(i).getSub().get(j).getSub().size() == 0) {
                                    districts.add(new Area.SubBeanX.SubBean());
                                } else {
                                    for (int k = 0; k < mAreas.get(i).getSub().get(j).getSub().size(); k++) {
                                        districts.add(mAreas.get(i).getSub().get(j).getSub().get(k));
                                    }
                                }
                                subsubAreasList.add(districts);
                            }
                            subAreas.add(subAreasList);
                            subSubAreas.add(subsubAreasList);
                        }
                        // The returned string only signals that parsing finished; the observer
                        // reads the fields, not this value.
                        return "success";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(Object value) {
                        // The raw BaseObserver delivers Object, so the value is cast back to the
                        // String produced by map.
                        notifyAreasLoaded((String) value);
                    }

                    protected void notifyAreasLoaded(String s) {
                        // Passes the field references themselves, so the view works on the same
                        // list objects this presenter holds.
                        getAttachedView().initAreaSucc(areas, subAreas, subSubAreas);
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    @Override
    public void loadUserInfo() {
        ApiServiceHolder.getService()
                .getUserInfo(RequestUtils.toRequestBody())
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean result) {
                        // App is updated before the view callback, matching the other user-info
                        // loads.
                        App.setUserInfo(result);
                        getAttachedView().getUserInfoSucc(result);
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }

    @Override
    public void saveAddress() {
        // All values are read from the view first. The checks then run in the order receiver,
        // mobile, region and detail, and stop at the first empty one.
        String userName = getAttachedView().getReceiver();
        String mobileNumber = getAttachedView().getMobile();
        String province = getAttachedView().getProvince();
        String city = getAttachedView().getCity();
        String district = getAttachedView().getDistrict();
        String detailAddress = getAttachedView().getDetailAddress();
        if (TextUtils.isEmpty(userName)) {
            getAttachedView().dataCheckFail("请先输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobileNumber)) {
            getAttachedView().dataCheckFail("请先输入手机号码");
            return;
        }
        // Only all three region parts being empty fails. If any one is filled, the form passes and
        // the empty parts are sent as they are.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(district)) {
            getAttachedView().dataCheckFail("请先输入地址信息");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            getAttachedView().dataCheckFail("请先输入详细地址信息");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNum", mobileNumber);
        params.put("city", city);
        params.put("detailAddress", detailAddress);
        params.put("district", district);
        params.put("province", province);
        params.put("receiver", userName);
        ApiServiceHolder.getService()
                .setReceiverAddress(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .flatMap(new Function<SetReceiverAddressResultBean, ObservableSource<UserInfoBean>>() {
                    @Override
                    public ObservableSource<UserInfoBean> apply(SetReceiverAddressResultBean userInfoBean) throws Exception {
                        return ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody())
                                .compose(RxHelper.resultTransformer());
                    }
                })
                .subscribeWith(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean result) {
                        // Caching the reloaded info means App.getUserInfo reflects the new address
                        // before editAddressSucc runs.
                        App.setUserInfo(result);
                        getAttachedView().editAddressSucc();
                    }

                    @Override
                    protected void onErrorMessage(String msg) {
                        getAttachedView().requestFail(msg);
                    }
                });
    }
}
