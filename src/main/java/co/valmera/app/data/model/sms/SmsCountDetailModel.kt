package co.valmera.app.data.model.sms

import com.google.gson.annotations.SerializedName

/** How many SMS the measured text takes (key guessed). */
class SmsCountDetailModel {
    @SerializedName("smsCount")
    var smsCount: Int = 0
}
