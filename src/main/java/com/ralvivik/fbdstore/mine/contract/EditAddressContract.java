/*
 * Splits address editing into a view and a presenter. The view reports the receiver, phone,
 * province, city, district and detail address through getters. The presenter loads area data and
 * user info and saves the address, and the results come back through initAreaSucc, getUserInfoSucc
 * and editAddressSucc. A failed local check comes back through dataCheckFail. By their types, the
 * three lists of initAreaSucc each nest one level deeper: areas, then a list of sub-areas, then a
 * list of lists of sub-sub-areas.
 */
package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.Area;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;

import java.util.List;

public interface EditAddressContract {

    interface EditAddressView extends BaseView {

        /**
         * 数据校验错误
         */
        void dataCheckFail(String msg);

        /**
         * 获取用户名称
         */
        String getReceiver();

        /**
         * 获取联系电话
         */
        String getMobile();

        /**
         * 省份
         */
        String getProvince();

        /**
         * 城市
         */
        String getCity();

        /**
         * 区域
         */
        String getDistrict();

        /**
         * 获取详细地址
         */
        String getDetailAddress();

        /**
         * 初始化省市区数据成功
         */
        void initAreaSucc(List<Area> areas, List<List<Area.SubBeanX>> subAreas, List<List<List<Area.SubBeanX.SubBean>>> subSubAreas);

        /**
         * 获取用户信息成功
         */
        void getUserInfoSucc(UserInfoBean result);

        /**
         * 修改成功
         */
        void editAddressSucc();

    }

    interface EditAddressPresenter extends Presenter {
        /**
         * 加载省市区信息
         */
        void loadAreas();

        /**
         * 加载用户基本信息
         */
        void loadUserInfo();

        /**
         * 保存地址信息
         */
        void saveAddress();
    }
}
