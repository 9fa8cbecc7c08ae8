/*
 * Pairs a presenter with a single startDownload command and a view that supplies the url and
 * receives the downloaded file path.
 */
package com.ralvivik.fbdstore.shop.contract;

import com.ralvivik.fbdstore.base.BaseView;
import com.ralvivik.fbdstore.base.Presenter;

public interface DownloadContract {

    interface DownloadPresenter extends Presenter{

        void startDownload();
    }

    interface DownloadView extends BaseView{

        String getUrl();

        void downloadSucc(String path);
    }
}
