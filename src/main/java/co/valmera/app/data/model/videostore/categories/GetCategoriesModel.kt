package co.valmera.app.data.model.videostore.categories

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * The course categories under one parent (or the top ones).
 */
class GetCategoriesModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("categories")
        var categories: ArrayList<NameId>? = null
    }
}
