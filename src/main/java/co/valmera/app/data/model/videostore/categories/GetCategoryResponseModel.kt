package co.valmera.app.data.model.videostore.categories

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/** The categories of one store tab; like every answer, under the envelope's "data". */
class GetCategoryResponseModel {
    @SerializedName("data")
    var data: Data? = null

    val categoryList: ArrayList<NameId>?
        get() = data?.categoryList

    class Data {
        @SerializedName("categoryList")
        var categoryList: ArrayList<NameId>? = null
    }
}
