package co.valmera.app.data.model.wellenia.CarouselFeaturedCard

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCardContentModel
import com.google.gson.annotations.SerializedName

/** A featured-course image carousel card: its title, its course images and a view-all action. */
class CarouselFeaturedCardModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("images")
    var images: ArrayList<CarouselFeaturedCardContentModel>? = null
}
