package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/** How a resold course's selling price splits: the reseller's share, the owner's, and the charges. */
class PriceBreakupModel {
    @SerializedName("sellingPrice")
    var sellingPrice: String? = null

    @SerializedName("yourShare")
    var yourShare: String? = null

    @SerializedName("ownerShare")
    var ownerShare: String? = null

    @SerializedName("handlingCharges")
    var handlingCharges: String? = null
}
