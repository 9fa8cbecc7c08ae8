/*
 * Holds a goods detail result and implements Android's Parcelable, so the object can be passed
 * between components, for example in an Intent or Bundle. The outer bean carries a flag, an int, a
 * picture string, two string lists and a nested ProductBean, which is itself Parcelable and is
 * written inside the outer parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order with matching types, because a Parcel stores values by position, not by
 * name. Each class's CREATOR field is what Android uses to rebuild it from a parcel. Fields
 * inherited from BaseResult are not written or read here.
 */
package com.ralvivik.fbdstore.entity.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class GoodsDetailBean extends BaseResult implements Parcelable {

    /**
     * Written as a single byte, 1 for true and 0 for false, and read back as true for any nonzero
     * byte.
     */
    private boolean isActivityProduct;
    /**
     * isAllowBuy is an int, not a boolean, and crosses the parcel as a full int.
     */
    private int isAllowBuy;
    private String merchantPic;
    private ProductBean product;
    private List<String> productDetails;
    private List<String> productUrls;

    /**
     * The only declared constructor, so instances are built from a parcel through CREATOR. Each
     * read here mirrors a write in writeToParcel; reordering one side without the other would make
     * every later read pick up the wrong value, for example the isAllowBuy int landing in
     * merchantPic's slot.
     */
    protected GoodsDetailBean(Parcel in) {
        isActivityProduct = in.readByte() != 0;
        isAllowBuy = in.readInt();
        merchantPic = in.readString();
        // readParcelable needs a class loader that can find ProductBean, so ProductBean's own
        // loader is passed and the nested object is rebuilt through its CREATOR. A product written
        // as null comes back as null.
        product = in.readParcelable(ProductBean.class.getClassLoader());
        // Pairs with writeStringList: a null list written there is read back as null, and an empty
        // list comes back as an empty ArrayList.
        productDetails = in.createStringArrayList();
        productUrls = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field by name to recreate the object; newArray only
     * allocates an array of the given size with every slot null.
     */
    public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel in) {
            return new GoodsDetailBean(in);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the same order the Parcel constructor reads: flag byte, int, string, nested
        // parcelable, then the two string lists.
        parcel.writeByte((byte) (isActivityProduct ? 1 : 0));
        parcel.writeInt(isAllowBuy);
        parcel.writeString(merchantPic);
        // The flags argument i is passed unchanged to the nested product's own writeToParcel.
        parcel.writeParcelable(product, i);
        parcel.writeStringList(productDetails);
        parcel.writeStringList(productUrls);
    }

    /**
     * A static nested Parcelable holding the product's own fields, written inside the outer parcel
     * and reached only through GoodsDetailBean.product. Its productDetails is a single String,
     * while the outer bean's productDetails is a List<String>, so the two fields are not
     * interchangeable.
     */
    public static class ProductBean implements Parcelable {

        private String createAuditor;
        private String createTime;
        private int defaultLimit;
        /**
         * The four money fields are doubles and cross the parcel through writeDouble and
         * readDouble, so their values come back unchanged.
         */
        private double factoryMoney;
        private String financialProductNo;
        private String firstProductUrl;
        private int id;
        private String merchantName;
        private String merchantNo;
        private String productDetails;
        private String productIntroduction;
        private double productMoney;
        private String productName;
        private String productNo;
        private String productUrl;
        private String purchasingDscribe;
        private int purchasingNumber;
        private double showMoney;
        private int status;
        private double supplyMoney;
        private String updateAuditor;
        private String updateTime;
        private boolean isShipping;


        /**
         * Reads 23 values in exactly the order writeToParcel writes them, with strings, ints and
         * doubles interleaved and the isShipping byte last. Adding a field means inserting its
         * read here and its write there at the same position.
         */
        protected ProductBean(Parcel in) {
            createAuditor = in.readString();
            createTime = in.readString();
            defaultLimit = in.readInt();
            factoryMoney = in.readDouble();
            financialProductNo = in.readString();
            firstProductUrl = in.readString();
            id = in.readInt();
            merchantName = in.readString();
            merchantNo = in.readString();
            productDetails = in.readString();
            productIntroduction = in.readString();
            productMoney = in.readDouble();
            productName = in.readString();
            productNo = in.readString();
            productUrl = in.readString();
            purchasingDscribe = in.readString();
            purchasingNumber = in.readInt();
            showMoney = in.readDouble();
            status = in.readInt();
            supplyMoney = in.readDouble();
            updateAuditor = in.readString();
            updateTime = in.readString();
            // Any nonzero byte reads back as true, while writeToParcel writes only 1 or 0.
            isShipping = in.readByte() != 0;
        }

        /**
         * Used both by Android directly and by the outer bean's readParcelable call when the
         * nested product is rebuilt.
         */
        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel in) {
                return new ProductBean(in);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(createAuditor);
            parcel.writeString(createTime);
            parcel.writeInt(defaultLimit);
            parcel.writeDouble(factoryMoney);
            parcel.writeString(financialProductNo);
            parcel.writeString(firstProductUrl);
            parcel.writeInt(id);
            parcel.writeString(merchantName);
            parcel.writeString(merchantNo);
            parcel.writeString(productDetails);
            parcel.writeString(productIntroduction);
            parcel.writeDouble(productMoney);
            parcel.writeString(productName);
            parcel.writeString(productNo);
            parcel.writeString(productUrl);
            parcel.writeString(purchasingDscribe);
            parcel.writeInt(purchasingNumber);
            parcel.writeDouble(showMoney);
            parcel.writeInt(status);
            parcel.writeDouble(supplyMoney);
            parcel.writeString(updateAuditor);
            parcel.writeString(updateTime);
            // The last value written, matching the last read in the Parcel constructor.
            parcel.writeByte((byte) (isShipping ? 1 : 0));
        }

        public String getCreateAuditor() {
            return createAuditor;
        }

        public void setCreateAuditor(String createAuditor) {
            this.createAuditor = createAuditor;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDefaultLimit() {
            return defaultLimit;
        }

        public void setDefaultLimit(int defaultLimit) {
            this.defaultLimit = defaultLimit;
        }

        public double getFactoryMoney() {
            return factoryMoney;
        }

        public void setFactoryMoney(double factoryMoney) {
            this.factoryMoney = factoryMoney;
        }

        public String getFinancialProductNo() {
            return financialProductNo;
        }

        public void setFinancialProductNo(String financialProductNo) {
            this.financialProductNo = financialProductNo;
        }

        public String getFirstProductUrl() {
            return firstProductUrl;
        }

        public void setFirstProductUrl(String firstProductUrl) {
            this.firstProductUrl = firstProductUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public String getProductDetails() {
            return productDetails;
        }

        public void setProductDetails(String productDetails) {
            this.productDetails = productDetails;
        }

        public String getProductIntroduction() {
            return productIntroduction;
        }

        public void setProductIntroduction(String productIntroduction) {
            this.productIntroduction = productIntroduction;
        }

        public double getProductMoney() {
            return productMoney;
        }

        public void setProductMoney(double productMoney) {
            this.productMoney = productMoney;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public String getPurchasingDscribe() {
            return purchasingDscribe;
        }

        public void setPurchasingDscribe(String purchasingDscribe) {
            this.purchasingDscribe = purchasingDscribe;
        }

        public int getPurchasingNumber() {
            return purchasingNumber;
        }

        public void setPurchasingNumber(int purchasingNumber) {
            this.purchasingNumber = purchasingNumber;
        }

        public double getShowMoney() {
            return showMoney;
        }

        public void setShowMoney(double showMoney) {
            this.showMoney = showMoney;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getSupplyMoney() {
            return supplyMoney;
        }

        public void setSupplyMoney(double supplyMoney) {
            this.supplyMoney = supplyMoney;
        }

        public String getUpdateAuditor() {
            return updateAuditor;
        }

        public void setUpdateAuditor(String updateAuditor) {
            this.updateAuditor = updateAuditor;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Named isShipping rather than isIsShipping, unlike the is-prefixed accessors in the other
         * beans, and the setter is setShipping.
         */
        public boolean isShipping() {
            return isShipping;
        }

        public void setShipping(boolean shipping) {
            isShipping = shipping;
        }


    }

    /**
     * The outer accessors follow the field names, except the flag, which uses isActivityProduct
     * and setActivityProduct.
     */
    public boolean isActivityProduct() {
        return isActivityProduct;
    }

    public void setActivityProduct(boolean activityProduct) {
        isActivityProduct = activityProduct;
    }

    public int getIsAllowBuy() {
        return isAllowBuy;
    }

    public void setIsAllowBuy(int isAllowBuy) {
        this.isAllowBuy = isAllowBuy;
    }

    public String getMerchantPic() {
        return merchantPic;
    }

    public void setMerchantPic(String merchantPic) {
        this.merchantPic = merchantPic;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Returns the stored list reference, not a copy, so edits through it change this bean.
     */
    public List<String> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<String> productDetails) {
        this.productDetails = productDetails;
    }

    public List<String> getProductUrls() {
        return productUrls;
    }

    public void setProductUrls(List<String> productUrls) {
        this.productUrls = productUrls;
    }


}
