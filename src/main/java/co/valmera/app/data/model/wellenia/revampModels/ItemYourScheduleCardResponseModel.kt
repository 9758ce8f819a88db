package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

/**
 * The cards of one "your schedule" tab. responseStatus is not sent by the server: the app sets it
 * to 0 once the fetch succeeded, 1 when it failed (-1 while it has not come back).
 */
class ItemYourScheduleCardResponseModel {
    @SerializedName("data")
    var data: ArrayList<ItemYourScheduleCardsDataModel>? = null

    var responseStatus: Int = -1
}
