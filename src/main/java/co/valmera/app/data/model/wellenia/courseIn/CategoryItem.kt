package co.valmera.app.data.model.wellenia.courseIn

import com.google.gson.annotations.SerializedName

/** A course category or sub-category a user can pick; isSelected is 1 (yes) or 0 (no). */
class CategoryItem {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("parentId")
    var parentId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("isSelected")
    var isSelected: Int? = null
}
