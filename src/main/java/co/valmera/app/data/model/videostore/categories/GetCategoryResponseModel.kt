package co.valmera.app.data.model.videostore.categories

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

class GetCategoryResponseModel {
    @SerializedName("categoryList")
    var categoryList: ArrayList<NameId>? = null
}
