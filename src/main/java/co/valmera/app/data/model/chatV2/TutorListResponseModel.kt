package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** The tutors whose chats a caretaker may view (getTutorListChat). */
class TutorListResponseModel {
    @SerializedName("data")
    var tutors: ArrayList<Tutor>? = null

    class Tutor {
        @SerializedName("tutorId")
        var tutorId: Int = 0

        @SerializedName("userId")
        var userId: Int = 0

        @SerializedName("name")
        var name: String? = null
    }
}
