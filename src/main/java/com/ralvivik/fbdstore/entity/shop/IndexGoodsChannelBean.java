/*
 * Lists goods channels, each an int id and a name. Unlike the banner, notice, review and goods
 * beans, the list sits directly on the result rather than under a data wrapper.
 */
package com.ralvivik.fbdstore.entity.shop;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class IndexGoodsChannelBean extends BaseResult {

    private List<ProductChannelListBean> productChannelList;

    public List<ProductChannelListBean> getProductChannelList() {
        return productChannelList;
    }

    public static class ProductChannelListBean {
        /**
         * id : 频道id
         * channelName : 频道名称
         */

        private int id;
        private String channelName;

        /**
         * An absent id reads as 0.
         */
        public int getId() {
            return id;
        }

        public String getChannelName() {
            return channelName;
        }
    }
}
