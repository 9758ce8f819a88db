package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

/** A label or emblem on a live-class card: its text, colours and icon, or a time range (epoch milliseconds) with a prefix. */
class Label {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("txt")
    var txt: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("epoch1")
    var epoch1: Long? = null

    @SerializedName("epoch2")
    var epoch2: Long? = null
}
