package co.valmera.app.data.model.wellenia.cards

import com.google.gson.annotations.SerializedName

/**
 * One card of the home/store feed as the feed call lists it: its type, the query that fetches
 * its content (or the content already rendered as JSON), and, once fetched, its data. A card
 * loads until its content arrives; a failed fetch marks it with hasError.
 */
class DynamicCardModel {
    @SerializedName("type")
    var type: CardType? = null

    @SerializedName("query")
    var query: String? = null

    @SerializedName("cacheKey")
    var cacheKey: String? = null

    @SerializedName("renderedData")
    var renderedData: String? = null

    @SerializedName("refreshFlag")
    var refreshFlag: String? = null

    /** Where the card stood when its fetch was sent, so the result goes back to that slot. */
    var oldPosition: Int = 0

    /** The position the server moved the card to, if any. */
    var newPosition: Int? = null

    var data: DynamicCardData? = null

    var loading: Boolean = true

    var hasError: Boolean = false

    /** The card's type by name, e.g. "ACTION_CAROUSEL" (see AppConstants.CardSource). */
    class CardType {
        @SerializedName("name")
        var name: String? = null
    }
}
