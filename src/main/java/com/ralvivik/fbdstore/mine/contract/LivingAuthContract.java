package com.ralvivik.fbdstore.mine.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.AgreementResultBean;
import com.ralvivik.fbdstore.entity.mine.PrivilegeDetailBean;

import java.util.List;

/**
 * Liveness check screen. The presenter loads privilege details and the data agreement, uploads the
 * liveness video, and submits the application. The view supplies the file id and is told the
 * current step by position.
 */
public interface LivingAuthContract {

    interface LivingAuthView extends BaseView {

        /**
         * 获取活体视频id
         */
        String getLivingFileId();

        /**
         * 认证成功
         */
        void livingAuthSucc();

        /**
         * 请求成功
         */
        void initDataSucc(List<PrivilegeDetailBean> list);

        /**
         * 认证获取信息成功
         */
        void getDataAcquisitionSucc(AgreementResultBean data);

        /**
         * 申请提交
         */
        void applySucc();

        /**
         * 声明当前认证
         */
        void currentAuthPosition(int position);
    }

    interface LivingAuthPresenter extends Presenter {
        /**
         * 获取活体信息
         */
        void initData();

        /**
         * 上传活体视频文件
         */
        void uploadLivingFile();

        /**
         * 加载数据获取和使用协议
         */
        void loadDataAcquisition();

        /**
         * 申请提交
         */
        void applyAuth();
    }
}
