package co.valmera.app.data.model.studentprofile.payments

import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import com.google.gson.annotations.SerializedName

/**
 * A student's fees as the profile's payments tab shows them: the summary of totals and the
 * instalments split into due, upcoming and paid.
 */
class PaymentsResponseModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("responseData")
        var responseData: ResponseData? = null

        class ResponseData {
            @SerializedName("summary")
            var summary: StudentSummary? = null

            @SerializedName("instalmentData")
            var instalmentData: InstalmentData? = null
        }

        class InstalmentData {
            @SerializedName("dueInstalments")
            var dueInstalments: ArrayList<FeeTransaction>? = null

            @SerializedName("upcomingInstalments")
            var upcomingInstalments: ArrayList<FeeTransaction>? = null

            @SerializedName("paidInstalments")
            var paidInstalments: ArrayList<FeeTransaction>? = null
        }
    }
}
