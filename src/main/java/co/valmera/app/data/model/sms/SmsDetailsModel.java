package co.valmera.app.data.model.sms;

import com.google.gson.annotations.SerializedName;

/**
 * The SMS (or e-mail) balance of the organisation and what a recharge costs.
 */
public class SmsDetailsModel {

    @SerializedName("data")
    private SmsDetailsData smsDetailsData;

    public SmsDetailsData getSmsDetailsData() {
        return smsDetailsData;
    }

    /** The plan a recharge of this kind buys: its id, the price of a pack and the GST rate (%). */
    public static class SmsDetailsData {

        @SerializedName("orgIdProductIdMapId")
        private Long orgIdProductIdMapId;

        @SerializedName("price")
        private long price;

        @SerializedName("gst")
        private long gst;

        public Long getOrgIdProductIdMapId() {
            return orgIdProductIdMapId;
        }

        public long getPrice() {
            return price;
        }

        public long getGst() {
            return gst;
        }
    }
}
