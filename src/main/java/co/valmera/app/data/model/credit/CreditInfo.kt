/*
 * Gson fills items from the reply; each item pairs a text with an amount.
 */
package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

/**
 * How many credits each action earns.
 */
class CreditInfo {
    @SerializedName("items")
    var items: ArrayList<CreditInfoItem>? = null

    class CreditInfoItem {
        @SerializedName("text")
        var text: String? = null

        /**
         * Stays null, not 0, when absent.
         */
        @SerializedName("amount")
        var amount: Int? = null

    }
}
