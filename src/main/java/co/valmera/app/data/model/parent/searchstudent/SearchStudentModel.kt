package co.valmera.app.data.model.parent.searchstudent

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName

/** The students a parent's search found (`parents/students/search`), to link one as their child. */
class SearchStudentModel : BaseResponseModel() {
    @SerializedName("data")
    var students: ArrayList<StudentBaseModel>? = null
}
