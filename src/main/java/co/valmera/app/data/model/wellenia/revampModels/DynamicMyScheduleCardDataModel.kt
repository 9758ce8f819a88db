package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

/**
 * The "your schedule" card: its heading and its tabs. index is not sent by the server: it is the
 * tab the user picked, -1 until one is.
 */
class DynamicMyScheduleCardDataModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("yourScheduleCards")
    var yourScheduleCards: ArrayList<YourScheduleCardsDataModel>? = null

    var index: Int? = -1
}
