package co.valmera.app.data.model.batch.list

import com.google.gson.annotations.SerializedName

/**
 * A reply carrying one batch's detail.
 */
class BatchDetailResponseModel<T> {
    @SerializedName("data")
    var data: T? = null
}
