package com.ralvivik.fbdstore.shop.presenter;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BasePresenter;
import com.ralvivik.fbdstore.shop.contract.DownloadContract;
import com.ralvivik.fbdstore.utils.DownloadUtil;

/**
 * Downloads the file at the view's URL into the app cache directory.
 */
public class ContractDownloadPresenter extends BasePresenter<DownloadContract.DownloadView> implements DownloadContract.DownloadPresenter {
    public ContractDownloadPresenter(DownloadContract.DownloadView view) {
        super(view);
    }

    @Override
    public void startDownload() {
        // The file name is fixed, so every download targets the same cache path.
        DownloadUtil.download(getAttachedView().getUrl(),
                App.getContext().getCacheDir()+"/"+"电子签章.pdf",
                new DownloadUtil.DownloadListener() {
                    // Progress is ignored. The view hears only success, with the path string, or
                    // failure.
                    @Override
                    public void onDownloadProgress(int pro) {
                    }

                    @Override
                    public void onDownloadSuccess(String str) {
                        getAttachedView().downloadSucc(str);
                    }

                    @Override
                    public void onDownloadError(String err) {
                        getAttachedView().requestFail(err);
                    }
                });
    }
}
