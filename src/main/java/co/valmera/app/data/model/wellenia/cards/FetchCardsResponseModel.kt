package co.valmera.app.data.model.wellenia.cards

import com.google.gson.annotations.SerializedName

/**
 * The home/store feed: the cards to show, and whether each card's content already came with it
 * (isFromRenderedData 1) or is fetched card by card.
 */
class FetchCardsResponseModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("withAuth")
        var withAuth: WithAuth? = null

        @SerializedName("isFromRenderedData")
        var isFromRenderedData: Int? = null
    }

    class WithAuth {
        @SerializedName("cards")
        var cards: ArrayList<DynamicCardModel>? = null
    }
}
