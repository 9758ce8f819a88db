/*
 * Gson maps the nested data, withAuth and storeTabs keys onto these classes. Any level the answer
 * lacks stays null, so readers must check each step before reaching the tabs.
 */
package co.valmera.app.data.model.dynamicStore

import com.google.gson.annotations.SerializedName

/** The student store's tabs, under data.withAuth.storeTabs. */
class FetchStoreTabsResponseModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("withAuth")
        var withAuth: WithAuth? = null
    }

    class WithAuth {
        @SerializedName("storeTabs")
        var storeTabs: ArrayList<DynamicStoreTabsModel>? = null
    }
}
