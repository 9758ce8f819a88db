package co.valmera.app.data.model.videostore.recommendCourse

import com.google.gson.annotations.SerializedName

/**
 * A page of the users a course can be recommended to.
 */
class RecommendUserResponseModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var list: ArrayList<RecommendUser>? = null
    }
}
