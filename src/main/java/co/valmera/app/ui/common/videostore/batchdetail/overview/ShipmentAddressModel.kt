package co.valmera.app.ui.common.videostore.batchdetail.overview

import com.google.gson.annotations.SerializedName

/** A student's saved shipping address: its id, the fields of the address form, and its one-line form. */
class ShipmentAddressModel : java.io.Serializable {
    @SerializedName("id")
    var id: Int = -1

    @SerializedName("name")
    var name: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("addressLine1")
    var addressLine1: String? = null

    @SerializedName("addressLine2")
    var addressLine2: String? = null

    @SerializedName("landmark")
    var landmark: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("pinCode")
    var pinCode: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("isDefault")
    var isDefault: Int = 0

    /** The address on one line, as the list shows it. */
    @SerializedName("address")
    var address: String? = null
}
