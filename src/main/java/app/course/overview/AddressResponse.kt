/*
 * Wraps the single address returned by the add and edit address calls, read from the JSON "data"
 * field through Gson. Equality, hash and text form depend on that one address.
 */
package app.course.overview

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The add-address call answers with the same shape as an edit.
 */
typealias AddressResponse = ShipmentAddressResponseModel

class ShipmentAddressResponseModel(

    @field:c_2("data")
    val shipmentAddress: ShipmentAddressModel? = null
) : BaseResponseModel() {
    /**
     * Only the address is compared; fields inherited from BaseResponseModel play no part in
     * equality or the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShipmentAddressResponseModel) return false

        if (shipmentAddress != other.shipmentAddress) return false

        return true
    }

    override fun hashCode(): Int {
        return shipmentAddress?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ShipmentAddressResponseModel(data=$shipmentAddress)"
    }
}
