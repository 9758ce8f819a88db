package co.valmera.app.data.model.dynamicStore

import com.google.gson.annotations.SerializedName

/**
 * One tab of the student store: its name, the card query its feed page runs, whether that page
 * offers search, and the category id a deeplink can preselect it by.
 */
class DynamicStoreTabsModel {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("query")
    var query: String? = null

    @SerializedName("showSearch")
    var showSearch: Boolean = false

    @SerializedName("tabCategoryId")
    var tabCategoryId: String? = null
}
