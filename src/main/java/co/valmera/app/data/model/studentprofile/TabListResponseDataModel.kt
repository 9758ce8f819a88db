package co.valmera.app.data.model.studentprofile

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A profile tab's list (the student's batches with their progress, ...).
 */
class TabListResponseDataModel<T> : BaseResponseModel() {
    @SerializedName("data")
    var data: Data<T> = Data()

    class Data<T> {
        @SerializedName("responseData")
        var responseData: ArrayList<T> = arrayListOf()
    }
}
