package co.valmera.app.data.model.payments.transactions

import com.google.gson.annotations.SerializedName

/** A page of a tutor's fee transactions (/fees/transactions), as the unpaid and upcoming pages list them. */
class FeeTransactionModel {
    @SerializedName("data")
    var data: ArrayList<FeeTransaction>? = null
}
