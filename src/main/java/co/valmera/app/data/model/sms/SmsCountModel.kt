package co.valmera.app.data.model.sms

import com.google.gson.annotations.SerializedName

/**
 * How many SMS a notification will take.
 */
class SmsCountModel {
    @SerializedName("data")
    var smsCountDetailModel: SmsCountDetailModel? = null
}
