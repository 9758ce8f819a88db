/*
 * Gson maps the details query's reply onto Details, which the details screen reads after the first
 * fetch and again after each edit, toggle or status change. Every member is a boxed type, so a key
 * the reply leaves out stays null. The screen tells null apart from zero: a null limit reads as
 * unlimited, and a null count or minimum reads as a dash.
 */
package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/**
 * The details of one coupon, as the server's mapper shapes them for display.
 */
public class CouponDetailsModel extends GraphqlResponse<CouponDetailsModel.Details> {

    /**
     * The members of the details query the details screen shows (limits null: none set). The
     * mapper's keys besides createdBy, amount and type are guessed as the query names them.
     */
    public static class Details {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        /**
         * The details screen counts the coupon as active only when this is true; null reads as
         * inactive, and the toggle then sends true.
         */
        @SerializedName("isActive")
        private Boolean isActive;
        @SerializedName("totalLimit")
        private Integer totalLimit;
        @SerializedName("userLimit")
        private Integer userLimit;
        @SerializedName("minimumCartValueAllowed")
        private Float minimumCartValueAllowed;
        @SerializedName("createdBy")
        private String createdBy;
        /**
         * Read together with type: under PERCENTAGE a value of 20.0 shows as 20 with the
         * percent-off text, and any other type goes through the currency formatter as its text.
         */
        @SerializedName("amount")
        private Float amount;
        /** The discount type, "PERCENTAGE" or "FLAT". */
        @SerializedName("type")
        private String type;
        /** "PUBLIC" or "PRIVATE". */
        @SerializedName("couponType")
        private String couponType;
        /**
         * Kept as the reply's text and handed unparsed to the date formatter on the details
         * screen, as endDateTime is too.
         */
        @SerializedName("startDateTime")
        private String startDateTime;
        @SerializedName("endDateTime")
        private String endDateTime;
        @SerializedName("redeemCount")
        private Integer redeemCount;
        @SerializedName("courseCount")
        private Integer courseCount;
        @SerializedName("userCount")
        private Integer userCount;
        /**
         * Only true shows the exhausted notice; false and null hide it.
         */
        @SerializedName("isExhausted")
        private Boolean isExhausted;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public Boolean getIsActive() {
            return isActive;
        }

        public Integer getTotalLimit() {
            return totalLimit;
        }

        public Integer getUserLimit() {
            return userLimit;
        }

        public Float getMinimumCartValueAllowed() {
            return minimumCartValueAllowed;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public Float getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getStartDateTime() {
            return startDateTime;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public Integer getRedeemCount() {
            return redeemCount;
        }

        public Integer getCourseCount() {
            return courseCount;
        }

        public Integer getUserCount() {
            return userCount;
        }

        public Boolean getIsExhausted() {
            return isExhausted;
        }
    }
}
