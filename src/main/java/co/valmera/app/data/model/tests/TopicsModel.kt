package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The online tests of a chapter: the tutor's own and the others.
 */
class TopicsModel : BaseResponseModel() {
    @SerializedName("data")
    var topics: Topics = Topics()

    class Topics {
        @SerializedName("tutorTopics")
        var tutorTopics: ArrayList<Topic> = arrayListOf()

        @SerializedName("otherTopics")
        var otherTopics: ArrayList<Topic> = arrayListOf()
    }
}
