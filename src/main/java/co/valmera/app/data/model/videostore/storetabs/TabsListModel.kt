package co.valmera.app.data.model.videostore.storetabs

import com.google.gson.annotations.SerializedName

/** The tutor store's tabs as the tabs call returns them. */
class TabsListModel {
    @SerializedName("data")
    var tabsData: TabsData = TabsData()

    class TabsData {
        @SerializedName("tabs")
        var tabs: ArrayList<TabModel>? = null
    }
}
