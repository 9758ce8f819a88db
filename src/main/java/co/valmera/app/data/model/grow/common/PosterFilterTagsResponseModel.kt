package co.valmera.app.data.model.grow.common

import com.google.gson.annotations.SerializedName

/** The tags the marketing posters can be filtered by. */
class PosterFilterTagsResponseModel {
    @SerializedName("data")
    var marketingFilterTags: ArrayList<MarketingFilterTag>? = null
}
