/*
 * Gson fills each field from the JSON key of the same name. When a key is absent, amount stays
 * "0", and type and createdAt stay empty.
 */
package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

/**
 * One credit or debit of coins.
 */
class CreditsHistory {
    @SerializedName("amount")
    var amount: String = "0"

    @SerializedName("type")
    var type: String = ""

    @SerializedName("action")
    var action: String? = null

    @SerializedName("createdAt")
    var createdAt: String = ""
}
