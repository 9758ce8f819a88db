package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * A reply holding named items straight under data (the courses or subjects just added).
 */
class NameIdModelV1 {
    @SerializedName("data")
    var data: ArrayList<NameId>? = null
}
