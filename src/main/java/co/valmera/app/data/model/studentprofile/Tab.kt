package co.valmera.app.data.model.studentprofile

import com.google.gson.annotations.SerializedName

/**
 * One tab of a user's profile: its category (what the tab's data calls ask for) and the filters
 * it offers.
 */
class Tab {
    @SerializedName("tabName")
    var tabName: String? = null

    @SerializedName("tabNameToShow")
    var tabNameToShow: String? = null

    @SerializedName("tabCategory")
    var tabCategory: Int = 0

    @SerializedName("filters")
    var filters: ArrayList<SubTabFilter>? = null

    /** The tab's own tabs (the performance tab's: batch tests, course tests). */
    @SerializedName("subTabs")
    var subTabs: ArrayList<SubTabs>? = null
}
