package co.valmera.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The history of changes of one coupon, as the server's mapper shapes it for display.
 */
public class CouponHistoryBaseModel extends GraphqlResponse<CouponHistoryBaseModel.Data> {

    public static class Data {
        @SerializedName("history")
        private ArrayList<CouponHistoryModel> history;

        public ArrayList<CouponHistoryModel> getHistory() {
            return history;
        }
    }
}
