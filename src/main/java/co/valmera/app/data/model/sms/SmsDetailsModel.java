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

    public static class SmsDetailsData {
    }
}
