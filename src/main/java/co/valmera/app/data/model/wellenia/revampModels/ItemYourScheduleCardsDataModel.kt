package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * One card of a "your schedule" tab, in up to three versions chosen by the time: before
 * timeStamp1, after it, and after timeStamp2 (epoch milliseconds, as text); who it is assigned to
 * (emblem4) and a link to share.
 */
class ItemYourScheduleCardsDataModel {
    @SerializedName("timeStamp1")
    var timeStamp1: String? = null

    @SerializedName("timeStamp2")
    var timeStamp2: String? = null

    @SerializedName("beforeTimeStamp1")
    var beforeTimeStamp1: CardResponseModel? = null

    @SerializedName("afterTimeStamp1")
    var afterTimeStamp1: CardResponseModel? = null

    @SerializedName("afterTimeStamp2")
    var afterTimeStamp2: CardResponseModel? = null

    @SerializedName("emblem4")
    var emblem4: EmblemModel? = null

    @SerializedName("shareLink")
    var shareLink: String? = null
}
