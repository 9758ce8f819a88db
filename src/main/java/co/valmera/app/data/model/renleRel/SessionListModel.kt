package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

/** A live session that overlaps the one being scheduled, as its row shows it. */
class SessionListModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("tutorName")
    var tutorName: String? = null

    @SerializedName("sessionTime")
    var sessionTime: String? = null
}
