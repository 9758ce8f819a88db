package co.valmera.app.data.model.renleRel

import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.annotations.SerializedName

/** One page of a course's or batch's live classes (their recordings), with what the list shows. */
class LiveClassListingResponse {
    @SerializedName("list")
    var list: ArrayList<ContentBaseModel>? = null

    @SerializedName("totalCount")
    var totalCount: Int? = null

    @SerializedName("totalStudents")
    var totalStudents: Int? = null

    /** 1 when the user may start a live class here. */
    @SerializedName("canGoLive")
    var canGoLive: Int? = null

    /** 1 when the classes run on the Agora stack. */
    @SerializedName("isAgora")
    var isAgora: Int? = null

    @SerializedName("rechargePrompt")
    var rechargePrompt: CreditsExhaustedMessage? = null

    @SerializedName("liveCard")
    var liveCard: BatchList.LiveCard? = null
}
