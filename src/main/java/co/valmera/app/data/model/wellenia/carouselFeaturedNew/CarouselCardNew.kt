package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/** A carousel of featured courses: its title, its courses and a view-all action. */
class CarouselCardNew {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("content")
    var content: ArrayList<CarouselCardItemNew>? = null
}
