package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/** A trial live class the student is offered: the course it belongs to. */
class TrialLiveClassData {
    @SerializedName("courseId")
    var courseId: Int? = null
}
