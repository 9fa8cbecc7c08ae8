/*
 * Pairs a group-info view, which supplies a regiment record number and accepts a GroupInfoBean,
 * with a presenter whose addActivityPageView takes an int type.
 */
package com.ralvivik.fbdstore.order.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.GroupInfoBean;

public interface GroupInfoContract {

    interface GroupInfoView extends BaseView{
        String getRegimentRecordNo();
        void getGroupInfoSucc(GroupInfoBean bean);
    }


    interface GroupInfoPresenter extends Presenter{
        void loadGroupInfo();
        void addActivityPageView(int type);
    }
}
