package com.ralvivik.fbdstore.entity.mine;

/**
 * One certification of the user. type, status and certificationDate come from the server;
 * typeName, no and backgroundImage are set by the client for display.
 */
public class PrivilegeDetailBean {

    /**
     * 认证类型（1联系人 2身份 3活体 4银行卡 5运营商 6特权）
     */
    private int type;
    /**
     * 认证状态（0未认证 1审核中 2已认证 3失效 4驳回）
     */
    private int status;
    /**
     * 认证时间
     */
    private long certificationDate;
    private String typeName;
    private String no;
    private int backgroundImage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCertificationDate() {
        return certificationDate;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }
}
