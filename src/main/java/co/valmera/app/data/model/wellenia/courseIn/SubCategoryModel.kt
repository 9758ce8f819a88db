package co.valmera.app.data.model.wellenia.courseIn

import com.google.gson.annotations.SerializedName

/**
 * What a "put course in category" deeplink asks for: whether to add the category and the
 * sub-categories (1 yes, 0 no), the screen's title and the sub-categories.
 */
class SubCategoryModel {
    @SerializedName("addCategory")
    var addCategory: Int? = null

    @SerializedName("addSubCategory")
    var addSubCategory: Int? = null

    @SerializedName("editScreenName")
    var editScreenName: String? = null

    @SerializedName("subCategoryList")
    var subCategoryList: ArrayList<CategoryItem>? = null
}
