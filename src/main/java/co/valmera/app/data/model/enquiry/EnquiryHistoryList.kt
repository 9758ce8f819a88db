package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

/**
 * One page of an enquiry's history.
 */
class EnquiryHistoryList {
    @SerializedName("data")
    var enquiryHistoryList: ArrayList<EnquiryHistory> = ArrayList()

    class EnquiryHistory {
        @SerializedName("id")
        var id: Int? = null

        /** What happened, as the enquiry details' follow-ups (keys guessed): the kind (1-3), its status, when (`DateUtils.getDefaultFormat()`). */
        @SerializedName("type")
        var type: Int? = null

        @SerializedName("status")
        var status: String? = null

        @SerializedName("endTime")
        var endTime: String? = null
    }
}
