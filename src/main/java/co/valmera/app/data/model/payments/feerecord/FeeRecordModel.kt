/*
 * The record is read from the "data" key into Data; its instalments are FeeTransaction objects,
 * which can be passed between screens as Parcelables.
 */
package co.valmera.app.data.model.payments.feerecord

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import com.google.gson.annotations.SerializedName

/** A student's fee record as `/fees/record/{recordId}` gives it: its sums and its instalments. */
class FeeRecordModel : BaseResponseModel() {
    @SerializedName("data")
    var feeRecord: Data? = null

    class Data {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("transactionName")
        var transactionName: String? = null

        @SerializedName("student")
        var student: NameId? = null

        /**
         * Money fields default to 0.0, so an absent key reads as zero rather than null.
         */
        @SerializedName("totalAmount")
        var totalAmount: Double = 0.0

        @SerializedName("discount")
        var discount: Double = 0.0

        @SerializedName("discountedAmount")
        var discountedAmount: Double = 0.0

        @SerializedName("amountPaid")
        var amountPaid: Double = 0.0

        /** Percent. */
        @SerializedName("taxValue")
        var taxValue: Float = 0f

        /**
         * Null when the key is absent, unlike the sums, so it needs a null check before iterating.
         */
        @SerializedName("instalments")
        var instalments: ArrayList<FeeTransaction>? = null
    }
}
