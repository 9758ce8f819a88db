package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

/**
 * The org's recharge header: what is left of each kind, and for how many days the SMS left stay valid.
 */
class RechargeHeaderData {
    @SerializedName("data")
    var data: Balances? = null

    class Balances {
        @SerializedName("smsLeft")
        var smsLeft: Long = 0

        @SerializedName("emailLeft")
        var emailLeft: Long = 0

        @SerializedName("liveMinutesLeft")
        var liveMinutesLeft: Long = 0

        @SerializedName("smsDaysLeft")
        var smsDaysLeft: Long = 0
    }
}
