/*
 * Gson puts the data key into customerFeedbackModel and its options into the list. Either stays
 * null when the answer lacks it.
 */
package co.valmera.app.data.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * A customer-feedback question and its answer options.
 */
class CustomerFeedbackResponseModel {
    @SerializedName("data")
    var customerFeedbackModel: CustomerFeedbackModel? = null

    class CustomerFeedbackModel {
        @SerializedName("options")
        var options: ArrayList<Option>? = null

    }
}
