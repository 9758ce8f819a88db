package co.valmera.app.data.model.renleRel

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * One page of the global folders a live class recording can be saved in.
 */
class GlobalFolderListResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: GlobalFolderDataModel? = null
}
