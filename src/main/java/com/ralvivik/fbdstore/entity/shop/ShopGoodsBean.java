/*
 * Holds one page of the goods list under data.list. Each row reuses GoodsDetailBean.ProductBean,
 * so a row has exactly the fields of a product detail.
 */
package com.ralvivik.fbdstore.entity.shop;

import android.os.Parcel;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class ShopGoodsBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A goods row is the same product record the goods detail returns.
         */
        public static class ListBean extends GoodsDetailBean.ProductBean {

            /**
             * Only passes the Parcel to ProductBean's constructor, so a row unparcels exactly as a
             * product does.
             */
            protected ListBean(Parcel in) {
                super(in);
            }
        }
    }
}
