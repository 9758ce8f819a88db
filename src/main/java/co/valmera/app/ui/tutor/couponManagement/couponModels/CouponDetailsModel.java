package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/**
 * The details of one coupon, as the server's mapper shapes them for display.
 */
public class CouponDetailsModel extends GraphqlResponse<CouponDetailsModel.Details> {

    /** The members of the details query the details screen shows (limits null: none set). */
    public static class Details {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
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
    }
}
