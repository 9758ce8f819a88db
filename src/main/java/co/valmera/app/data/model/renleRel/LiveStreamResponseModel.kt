package co.valmera.app.data.model.renleRel

import co.valmera.app.data.model.sms.SmsDetailsModel
import com.google.gson.annotations.SerializedName

/**
 * The live-stream recharge plan, as the server sends it (read as the SMS and e-mail plans are).
 */
class LiveStreamResponseModel {
    @SerializedName("data")
    private var data: SmsDetailsModel.SmsDetailsData? = null

    fun getData(): SmsDetailsModel.SmsDetailsData? = data
}
