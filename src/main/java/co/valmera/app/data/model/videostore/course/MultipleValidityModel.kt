package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

/**
 * One validity plan of a course: its title, the price to pay and the handling percentage added on
 * it, how long it lasts (dateValue units of dateType: 1 day, 2 month, 3 year), whether it is the
 * promoted plan (YesNo), its list price and id. viewType 0 is a plan row, 1 the add-plan row of
 * the edit list; deleteDisabled is worked out on the device and not sent.
 */
class MultipleValidityModel(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("finalPrice")
    var finalPrice: Float = 0f,
    @SerializedName("handlingFactor")
    var handlingFactor: Float = 0f,
    @SerializedName("dateValue")
    var dateValue: Int = 0,
    @SerializedName("dateType")
    var dateType: Int? = null,
    @SerializedName("isPromoted")
    var isPromoted: Int = 0,
    @SerializedName("price")
    var price: Float = 0f,
    @SerializedName("id")
    var id: Int = -1,
    @Transient
    var viewType: Int = 0,
) {
    @Transient
    var deleteDisabled: Boolean = false
}
