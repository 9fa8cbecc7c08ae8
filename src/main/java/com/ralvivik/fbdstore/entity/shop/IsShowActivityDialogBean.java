/*
 * Holds a list of popup entries on top of BaseResult. The outer class does not implement
 * Parcelable and only exposes the list through a getter and setter. Each PopupListBean entry
 * implements Parcelable on its own, so a single entry can be written to a parcel even though the
 * outer bean cannot. PopupListBean keeps its nine fields in one fixed order, shared by its Parcel
 * constructor and writeToParcel.
 */
package com.ralvivik.fbdstore.entity.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class IsShowActivityDialogBean extends BaseResult {


    /**
     * Null until setPopupList is called, and the getter returns this same reference, so callers
     * should handle both null and an empty list.
     */
    private List<PopupListBean> popupList;

    public List<PopupListBean> getPopupList() {
        return popupList;
    }

    public void setPopupList(List<PopupListBean> popupList) {
        this.popupList = popupList;
    }

    /**
     * Static, so entries exist independently of the outer bean; its only declared constructor
     * reads from a Parcel.
     */
    public static class PopupListBean implements Parcelable {

        private String createTime;
        private int id;
        /**
         * Crosses the parcel as one byte, 1 or 0, and any nonzero byte reads back as true.
         */
        private boolean isDeleted;
        private String lastUpdateTime;
        /**
         * The start and end times are kept as strings; nothing here parses or compares them.
         */
        private String popupEndTime;
        private String popupImage;
        private String popupName;
        private String popupStartTime;
        private String popupUrl;


        /**
         * Reads createTime, id and isDeleted, then six strings, in the same order writeToParcel
         * writes them; changing the order on one side only would shift every later value.
         */
        protected PopupListBean(Parcel in) {
            createTime = in.readString();
            id = in.readInt();
            isDeleted = in.readByte() != 0;
            lastUpdateTime = in.readString();
            popupEndTime = in.readString();
            popupImage = in.readString();
            popupName = in.readString();
            popupStartTime = in.readString();
            popupUrl = in.readString();
        }

        /**
         * Android finds this field by name to rebuild entries; newArray returns an array with
         * every slot null.
         */
        public static final Creator<PopupListBean> CREATOR = new Creator<PopupListBean>() {
            @Override
            public PopupListBean createFromParcel(Parcel in) {
                return new PopupListBean(in);
            }

            @Override
            public PopupListBean[] newArray(int size) {
                return new PopupListBean[size];
            }
        };

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(createTime);
            parcel.writeInt(id);
            parcel.writeByte((byte) (isDeleted ? 1 : 0));
            parcel.writeString(lastUpdateTime);
            parcel.writeString(popupEndTime);
            parcel.writeString(popupImage);
            parcel.writeString(popupName);
            parcel.writeString(popupStartTime);
            parcel.writeString(popupUrl);
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Keeps the field's is prefix, giving isIsDeleted and setIsDeleted.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getPopupEndTime() {
            return popupEndTime;
        }

        public void setPopupEndTime(String popupEndTime) {
            this.popupEndTime = popupEndTime;
        }

        public String getPopupImage() {
            return popupImage;
        }

        public void setPopupImage(String popupImage) {
            this.popupImage = popupImage;
        }

        public String getPopupName() {
            return popupName;
        }

        public void setPopupName(String popupName) {
            this.popupName = popupName;
        }

        public String getPopupStartTime() {
            return popupStartTime;
        }

        public void setPopupStartTime(String popupStartTime) {
            this.popupStartTime = popupStartTime;
        }

        public String getPopupUrl() {
            return popupUrl;
        }

        public void setPopupUrl(String popupUrl) {
            this.popupUrl = popupUrl;
        }
    }
}
