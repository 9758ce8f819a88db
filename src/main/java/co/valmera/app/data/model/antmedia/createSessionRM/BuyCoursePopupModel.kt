/*
 * Gson fills the pop-up's course data from nested objects, each of which may be null when its key
 * is absent. durationText and resourseDataText share the TextInfo shape of icon, heading and
 * sub-heading, and the coupon emblem sits one level down under metaData. Three separate
 * DeeplinkModel fields let each button lead somewhere different.
 */
package co.valmera.app.data.model.antmedia.createSessionRM

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * The course a live class sells, as its details and buy pop-ups show it: name, picture, validity
 * and material lines, price and discount, tags, the coupon offer, and where "view course", the
 * coupons and "buy now" lead.
 */
class BuyCoursePopupModel {
    @SerializedName("details")
    var details: Details? = null
    @SerializedName("durationText")
    var durationText: TextInfo? = null
    /**
     * The key is spelled "resourseDataText", and parsing depends on that exact spelling matching
     * the payload, so it must not be corrected here alone.
     */
    @SerializedName("resourseDataText")
    var resourseDataText: TextInfo? = null
    @SerializedName("metaData")
    var metaData: MetaData? = null
    @SerializedName("priceDetails")
    var priceDetails: PriceDetails? = null
    /**
     * Both the list and its elements are nullable, so readers must skip null tags as well as
     * handle a missing list.
     */
    @SerializedName("courseTagList")
    var courseTagList: ArrayList<EmblemModel?>? = null
    @SerializedName("couponText")
    var couponText: String? = null
    @SerializedName("redirectDeeplink")
    var redirectDeeplink: DeeplinkModel? = null
    @SerializedName("couponDeeplink")
    var couponDeeplink: DeeplinkModel? = null
    @SerializedName("buyNowDeeplink")
    var buyNowDeeplink: DeeplinkModel? = null

    class Details {
        @SerializedName("name")
        var name: String? = null
        @SerializedName("description")
        var description: String? = null
        @SerializedName("imageUrl")
        var imageUrl: String? = null
    }

    class TextInfo {
        @SerializedName("iconUrl")
        var iconUrl: String? = null
        @SerializedName("heading")
        var heading: String? = null
        @SerializedName("subHeading")
        var subHeading: String? = null
    }

    class MetaData {
        @SerializedName("couponEmblem")
        var couponEmblem: CouponEmblem? = null
    }

    class CouponEmblem {
        @SerializedName("iconUrl")
        var iconUrl: String? = null
        @SerializedName("text")
        var text: String? = null
    }

    /**
     * Unlike the other nested types, both values here are primitive doubles that default to 0.0. A
     * reply without a price therefore reads as free, with no discount.
     */
    class PriceDetails {
        @SerializedName("price")
        var price: Double = 0.0
        @SerializedName("discount")
        var discount: Double = 0.0
    }
}
