package co.valmera.app.data.model.studentprofile.info

import com.google.gson.annotations.SerializedName

/**
 * The note shown under a profile info section's last field, with its colours ("#RRGGBB").
 */
class SectionFooterData {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("textColor")
    var textColor: String? = null

    @SerializedName("backgroundColor")
    var backgroundColor: String? = null
}
