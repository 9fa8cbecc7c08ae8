/*
 * Holds one page of product reviews under data.list. Each review carries the reviewer's phone,
 * time, text, a star score and optional pictures.
 */
package com.ralvivik.fbdstore.entity.shop;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class GoodsEvaluateBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * userPhone : 评价人手机号
             * createTime : 评价时间
             * content : 评价内容
             * productDescriStar : 商品描述评分
             * pictureUrl : 评价图片，可为空
             */

            private String userPhone;
            /**
             * Read as epoch milliseconds when passed to DateUtils.
             */
            private long createTime;
            private String content;
            /**
             * A float, so a half-step score such as 4.5 is kept.
             */
            private float productDescriStar;
            private List<String> pictureUrl;

            public String getUserPhone() {
                return userPhone;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public float getProductDescriStar() {
                return productDescriStar;
            }

            /**
             * Null or empty when the review has no pictures, so check both before iterating.
             */
            public List<String> getPictureUrl() {
                return pictureUrl;
            }
        }
    }
}
