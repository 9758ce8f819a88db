package co.valmera.app.data.model.videostore.content

import com.google.gson.annotations.SerializedName

/**
 * A page of the contents of a course or of one of its folders.
 */
class GetBatchContentModel {
    @SerializedName("data")
    var batchContentModel: BatchContentModel? = null

    class BatchContentModel {
        @SerializedName("contents")
        var contentList: ArrayList<ContentBaseModel>? = null
    }
}
