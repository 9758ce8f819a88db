package co.valmera.app.data.model.wellenia.courseIn

import com.google.gson.annotations.SerializedName

/** The categories a course can be put in, and how many characters a category name may have. */
class CategoryDataModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("charLimit")
        var charLimit: Int = -1

        @SerializedName("categoryList")
        var categoryList: ArrayList<CategoryItem>? = null
    }
}
