package co.valmera.app.data.model.renleRel

import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** A live class's information sheet: its title, label, date and the rows of figures. */
class LiveClassInfoDataModel {
    @SerializedName("classTitle")
    val classTitle: String? = null

    @SerializedName("emblem")
    val emblem: EmblemModel? = null

    /** Epoch milliseconds. */
    @SerializedName("date")
    val date: Long? = null

    @SerializedName("studentsEnrolledMessage")
    val studentsEnrolledMessage: String? = null

    @SerializedName("liveInfo")
    val liveInfo: ArrayList<LiveInfo>? = null
}
