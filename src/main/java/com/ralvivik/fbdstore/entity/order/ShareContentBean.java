package com.ralvivik.fbdstore.entity.order;

/**
 * Content handed to the share dialog as JSON, in the same form the H5 pages pass to share().
 */
public class ShareContentBean {

    private String shareTitle;
    private String shareMessage;
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
