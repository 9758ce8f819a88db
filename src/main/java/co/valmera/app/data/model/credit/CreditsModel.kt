package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

/**
 * The user's credits: total, how coins convert to SMS, and one page of their history.
 */
class CreditsModel {
    @SerializedName("data")
    var credit: Credit? = null

    class Credit {
        @SerializedName("totalCredits")
        var totalCredits: String? = null

        @SerializedName("coinsPerStep")
        var coinsPerStep: Int? = null

        @SerializedName("smsCoinsRatio")
        var smsCoinsRatio: String? = null

        @SerializedName("creditsHistory")
        var creditsHistory: ArrayList<CreditsHistory>? = null

    }
}
