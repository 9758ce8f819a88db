package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a percentage discount of the asked amount goes over the allowed limit.
 */
public class PercentageLimitResponseModel extends GraphqlResponse<PercentageLimitResponseModel.Data> {

    public static class Data {
        @SerializedName("limit")
        private Limit limit;

        public Limit getLimit() {
            return limit;
        }
    }

    public static class Limit {
        @SerializedName("isReached")
        private Boolean isReached;

        public Boolean getIsReached() {
            return isReached;
        }
    }
}
