package co.valmera.app.data.model.payments.studentpayments

import com.google.gson.annotations.SerializedName

/** The totals of a student's fees: all fees, what is paid and what is still unpaid. */
class StudentSummary {
    @SerializedName("totalFees")
    var totalFees: Double? = null

    @SerializedName("totalPaid")
    var totalPaid: Double? = null

    @SerializedName("totalUnpaid")
    var totalUnpaid: Double? = null
}
