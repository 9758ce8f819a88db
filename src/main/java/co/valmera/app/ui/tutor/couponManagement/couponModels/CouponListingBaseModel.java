/*
 * Gson maps a page of the coupon list onto CouponModel, which holds a list of Coupon rows and a
 * separate totalCount. Both are boxed, so an absent key reads as null.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the tutor's coupons.
 */
public class CouponListingBaseModel extends GraphqlResponse<CouponListingBaseModel.CouponModel> {

    /**
     * Another name for getData, typed to the page.
     */
    public CouponModel getCouponModel() {
        return getData();
    }

    public static class CouponModel {
        @SerializedName("coupons")
        private ArrayList<Coupon> coupons;
        @SerializedName("totalCount")
        private Integer totalCount;

        public ArrayList<Coupon> getCoupons() {
            return coupons;
        }

        public Integer getTotalCount() {
            return totalCount;
        }
    }

    /**
     * One row of the list with its id, name, code and isActive; isActive is boxed, so a reply
     * without it gives null rather than false.
     */
    public static class Coupon {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;
        @SerializedName("isActive")
        private Boolean isActive;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public Boolean getIsActive() {
            return isActive;
        }
    }
}
