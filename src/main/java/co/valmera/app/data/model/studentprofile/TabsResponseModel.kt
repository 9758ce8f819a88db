package co.valmera.app.data.model.studentprofile

import com.google.gson.annotations.SerializedName

/**
 * The tabs of a user's profile and who the profile is of.
 */
class TabsResponseModel {
    @SerializedName("data")
    var data: TabsResponse? = null

    class TabsResponse {
        @SerializedName("tabs")
        var tabs: ArrayList<Tab> = ArrayList()

        @SerializedName("metaData")
        var metaData: MetaData = MetaData()

    }
}
