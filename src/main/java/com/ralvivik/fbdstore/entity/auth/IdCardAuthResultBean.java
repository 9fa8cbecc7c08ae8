/*
 * Holds the identity fields the server read from the ID card photos and lets them travel between
 * screens as a Parcelable. writeToParcel writes the nine strings in a fixed order, and the Parcel
 * constructor reads them back in the same order. CREATOR is what the framework calls to rebuild an
 * instance on the receiving side. responseStatus, inherited from BaseResult, is never written, so
 * it is null in a rebuilt copy.
 */
package com.ralvivik.fbdstore.entity.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

/**
 * Identity read from the ID card photos, handed to ConfirmIdCardActivity as a Parcelable.
 * Fields held in BaseResult are not parceled.
 */
public class IdCardAuthResultBean extends BaseResult implements Parcelable {

    /**
     * 姓名
     */
    private String name;
    /**
     * 性别
     */
    private String gender;
    /**
     * 民族
     */
    private String nation;
    /**
     * 出生日期，毫秒时间戳的文本
     */
    private String birthday;
    /**
     * 身份证号
     */
    private String idNumber;
    /**
     * 住址
     */
    private String address;
    /**
     * 签发机关
     */
    private String agency;
    /**
     * 有效期起
     */
    private String validDateBegin;
    /**
     * 有效期止
     */
    private String validDateEnd;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods; otherwise values land in the wrong fields, for example
     * the gender ending up in name.
     */
    protected IdCardAuthResultBean(Parcel in) {
        name = in.readString();
        gender = in.readString();
        nation = in.readString();
        birthday = in.readString();
        idNumber = in.readString();
        address = in.readString();
        agency = in.readString();
        validDateBegin = in.readString();
        validDateEnd = in.readString();
    }

    /**
     * The Parcelable framework needs this static CREATOR to recreate instances, for example when
     * the object is taken out of Intent extras.
     */
    public static final Creator<IdCardAuthResultBean> CREATOR = new Creator<IdCardAuthResultBean>() {
        @Override
        public IdCardAuthResultBean createFromParcel(Parcel in) {
            return new IdCardAuthResultBean(in);
        }

        @Override
        public IdCardAuthResultBean[] newArray(int size) {
            return new IdCardAuthResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the reads in the Parcel constructor, one string per field.
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(nation);
        dest.writeString(birthday);
        dest.writeString(idNumber);
        dest.writeString(address);
        dest.writeString(agency);
        dest.writeString(validDateBegin);
        dest.writeString(validDateEnd);
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAgency() {
        return agency;
    }

    public String getValidDateBegin() {
        return validDateBegin;
    }

    public String getValidDateEnd() {
        return validDateEnd;
    }
}
