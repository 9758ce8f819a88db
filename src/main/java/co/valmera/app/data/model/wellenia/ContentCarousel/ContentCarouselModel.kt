package co.valmera.app.data.model.wellenia.ContentCarousel

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardImageResponse
import com.google.gson.annotations.SerializedName

/** A banner/content carousel card: its title, its images, a view-all action, and whether it scrolls by itself (1 = yes). */
class ContentCarouselModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("images")
    var images: ArrayList<CardImageResponse>? = null

    @SerializedName("autoScroll")
    var autoScroll: Int? = null
}
