package co.valmera.app.data.model.caretaker

import co.valmera.app.data.model.base.TutorBaseModel
import com.google.gson.annotations.SerializedName

/**
 * The tutors a caretaker manages fees for.
 */
class GetTutorsModel {
    @SerializedName("data")
    var data: ArrayList<TutorBaseModel>? = null
}
