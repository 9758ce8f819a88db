package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * A reply holding a list of named items (subjects, chapters, sub-categories).
 */
class NameIdModel {
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("list")
        var list: ArrayList<NameId> = arrayListOf()
    }
}
