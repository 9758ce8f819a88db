package co.valmera.app.ui.common.videostore.batchdetail.overview

import com.google.gson.annotations.SerializedName

/**
 * A shipping address as a student adds or edits it (the fields of the address form): name and
 * mobile, the address lines, landmark, city, pin code and state, and whether it is the default.
 */
class AddShipmentAddressModel(
    @SerializedName("name") var name: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("addressLine1") var addressLine1: String? = null,
    @SerializedName("addressLine2") var addressLine2: String? = null,
    @SerializedName("landmark") var landmark: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("pinCode") var pinCode: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("isDefault") var isDefault: Int = 0
)
