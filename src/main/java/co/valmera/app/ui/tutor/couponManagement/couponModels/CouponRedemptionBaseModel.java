/*
 * Gson maps a page of redemptions onto Data; the total comes under the snake-case key
 * redeems_total, unlike the camel-case keys elsewhere in these models.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of a coupon's redemptions.
 */
public class CouponRedemptionBaseModel extends GraphqlResponse<CouponRedemptionBaseModel.Data> {

    public static class Data {
        @SerializedName("redeems")
        private ArrayList<Redeem> redeems;
        @SerializedName("redeems_total")
        private Integer redeemsTotal;

        public ArrayList<Redeem> getRedeems() {
            return redeems;
        }

        public Integer getRedeemsTotal() {
            return redeemsTotal;
        }
    }

    /**
     * One redemption with its discount, time and student. The usage screen keeps only user from
     * each, so a null user becomes a null row, and the discount and time are not shown.
     */
    public static class Redeem {
        @SerializedName("id")
        private String id;
        @SerializedName("discountAmount")
        private Float discountAmount;
        @SerializedName("redeemedAt")
        private String redeemedAt;
        @SerializedName("user")
        private UsersModel user;

        public String getId() {
            return id;
        }

        public Float getDiscountAmount() {
            return discountAmount;
        }

        public String getRedeemedAt() {
            return redeemedAt;
        }

        public UsersModel getUser() {
            return user;
        }
    }
}
