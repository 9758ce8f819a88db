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

    }
}
