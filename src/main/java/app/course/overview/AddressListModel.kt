package app.course.overview

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The address list call answers with [AddressListModel].
 */
typealias AddressListResponse = AddressListModel

/**
 * Response wrapper. Its "data" key holds the address payload and is null when absent.
 */
data class AddressListModel(
    @SerializedName("data") var data: StudentAddressData? = null
) : BaseResponseModel()
