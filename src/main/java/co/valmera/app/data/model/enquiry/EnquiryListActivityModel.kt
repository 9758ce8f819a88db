package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

/**
 * The follow-ups of an enquiry.
 */
class EnquiryListActivityModel {
    @SerializedName("data")
    var data: ArrayList<EnquiryActivity> = ArrayList()
}
