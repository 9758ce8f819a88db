package co.valmera.app.data.model.renleRel

import co.valmera.app.data.model.antmedia.createSessionRM.BuyCoursePopupModel
import com.google.gson.annotations.SerializedName

/** The server's answer for a live class's course (`v2/course/student/courseDetail/{sessionId}`). */
class LiveSessionCourseDetails {
    @SerializedName("data")
    val data: Data = Data()

    class Data {
        @SerializedName("course")
        var course: BuyCoursePopupModel? = null
    }
}
