package com.ralvivik.fbdstore.shop.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.BaseObserver;
import com.ralvivik.fbdstore.config.RxHelper;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.ProductClassifyBean;
import com.ralvivik.fbdstore.shop.contract.HomeContract;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backs the home view with banners and a flattened, sorted list of second-level categories.
 */
public class ProductClassifyPresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {
    /**
     * Holds top-level category ids in tree order, handed to showClassify with the flattened list.
     * Each loadClassify answer fills a new list, so ids are not added again to one already shown.
     */
    private ArrayList<Integer> classifyIds=new ArrayList<>();

    public ProductClassifyPresenter(HomeContract.HomeView view) {
        super(view);
    }

    @Override
    public void loadBanners() {
        Map<String, Object> params = new HashMap<>();
        // Sends platform 2 and the getChannelId() value as channel. The server is asked to sort
        // by show_order ascending.
        params.put("platform", 2);
        params.put("channelId", getAttachedView().getChannelId());
        params.put("orderByAsc", "show_order");    //显示下标
        ApiServiceHolder.getService().getBanners(RequestUtils.toRequestBody(params))
                .compose(RxHelper.resultTransformer())
                .subscribeWith(new BaseObserver<BannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(BannerBean result) {
                        getAttachedView().showBanners(result.getData().getList());
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    @Override
    public void loadClassify() {
        Map<String, Object> params = new HashMap<>();
        // The value from getChannelId() is sent as the product channel id.
        params.put("productChannelId",getAttachedView().getChannelId());
        ApiServiceHolder.getService().getProductClassify(RequestUtils.toRequestBody(params))
                .compose(RxHelper.<ProductClassifyBean>resultTransformer())
                .observeOn(Schedulers.io())
                .map(new Function<ProductClassifyBean, List<ProductClassifyBean.TreeNodeListBean>>() {
                    @Override
                    public List<ProductClassifyBean.TreeNodeListBean> apply(ProductClassifyBean t) throws Exception {
                        List<ProductClassifyBean.TreeNodeListBean> list=t.getTreeNodeList();
                        classifyIds=new ArrayList<>();
                        // A null or empty tree yields an empty list and adds no ids, so
                        // showClassify still runs.
                        if(list!=null && list.size()>0){
                            List<ProductClassifyBean.TreeNodeListBean> categorys=new ArrayList<>();
                            for(int i=0;i<t.getTreeNodeList().size();i++){
                                ProductClassifyBean.TreeNodeListBean treeNodeListBean=t.getTreeNodeList().get(i);
                                classifyIds.add(treeNodeListBean.getEntity().getId());    //获取一级分类的id，后面会用到
                                List<ProductClassifyBean.TreeNodeListBean> childrens =treeNodeListBean.getChildrenList();
                                // A top-level node with no children still contributes its id.
                                if(childrens!=null && childrens.size()>0){
                                    for(int j=0;j<childrens.size();j++){
                                        categorys.add(childrens.get(j));    //遍历一级分类的二级分类 ，并添加到一个list中
                                    }
                                }
                            }
                            // Collections.sort is stable. Child display orders 3, 1, 3 become 1,
                            // 3, 3, with the two 3s in their original tree order.
                            Collections.sort(categorys, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    return compareDisplayOrder((ProductClassifyBean.TreeNodeListBean)o1,
                                            (ProductClassifyBean.TreeNodeListBean)o2);
                                }

                                public int compareDisplayOrder(ProductClassifyBean.TreeNodeListBean t1,
                                                               ProductClassifyBean.TreeNodeListBean t2) {
                                    // Sorts ascending by display order. Returning -1, 0 or 1
                                    // avoids the overflow a subtraction could hit.
                                    if (t1.getEntity().getDisplayOrder() < t2.getEntity().getDisplayOrder()) {
                                        return -1;
                                    } else if (t1.getEntity().getDisplayOrder() == t2.getEntity().getDisplayOrder()) {
                                        return 0;
                                    } else {
                                        return 1;
                                    }
                                }
                            });    //根据二级分类的顺序重新排列
                            return categorys;
                        }else{
                            return new ArrayList<>();
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<List<ProductClassifyBean.TreeNodeListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(List<ProductClassifyBean.TreeNodeListBean> result) {
                        // classifyIds is read here, after the mapping step has filled it.
                        getAttachedView().showClassify(classifyIds,result);
                    }

                    @Override
                    protected void onErrorMessage(String errorMsg) {
                        getAttachedView().requestFail(errorMsg);
                    }
                });
    }

    /**遍历子分类*/
    private void traverseChildren(List<ProductClassifyBean.TreeNodeListBean> nodes) {
        // Recurses depth-first into every level, and a null child list ends that branch. Nothing
        // is collected or returned.
        for (int i=0;i<nodes.size();i++){
            ProductClassifyBean.TreeNodeListBean node=nodes.get(i);
            List<ProductClassifyBean.TreeNodeListBean> childrens =node.getChildrenList();
            if(childrens!=null){
                traverseChildren(childrens);
            }
        }
    }
}
