package co.valmera.app.data.model.studentprofile

import com.google.gson.annotations.SerializedName

/**
 * A filter a profile tab offers, named by its key (e.g. "dateRange", "batchIdColl").
 */
class SubTabFilter {
    @SerializedName("key")
    var key: String? = null
}
