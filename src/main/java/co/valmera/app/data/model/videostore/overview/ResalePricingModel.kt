package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * What a reseller may sell a course for: the lowest price and the share it keeps (percent), as the
 * resale sheet shows them (minPrice, priceShare) and as the overview's resale block shows them
 * (resellerMinimumPrice, resellerShare), with a description.
 */
class ResalePricingModel {
    @SerializedName("minPrice")
    var minPrice: String? = null

    @SerializedName("priceShare")
    var priceShare: String? = null

    @SerializedName("resellerMinimumPrice")
    var resellerMinimumPrice: Float? = null

    @SerializedName("resellerShare")
    var resellerShare: Float? = null

    @SerializedName("description")
    var description: String? = null
}
