package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * One tab of the "your schedule" card: its label (emblem), the query that fetches its cards, its
 * kind, whether it counts down (isTimer, 1 = yes), a see-all action and what changed since the user
 * last looked (responseDifference). cardData (the fetched cards) and showDotLocal (the "new" dot)
 * are kept by the app, not sent.
 */
class YourScheduleCardsDataModel {
    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("cardQuery")
    var cardQuery: String? = null

    @SerializedName("cardType")
    var cardType: String? = null

    @SerializedName("isTimer")
    var isTimer: Int? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("responseDifference")
    var responseDifference: ResponseDifference? = null

    var cardData: ItemYourScheduleCardResponseModel? = null

    var showDotLocal: Boolean = false

    /** The hash of the tab's current cards, and the colour of its "new" dot. */
    class ResponseDifference {
        @SerializedName("cardHashKey")
        var cardHashKey: String? = null

        @SerializedName("emblem")
        var emblem: EmblemModel? = null
    }
}
