package co.valmera.app.data.model.studentprofile.info

import com.google.gson.annotations.SerializedName

/**
 * One section of the profile info tab with its fields; isExpended is whether it is shown open.
 */
class InfoAdapterModel {
    @SerializedName("sectionId")
    var sectionId: Int = 0

    @SerializedName("sectionName")
    var sectionName: String? = null

    @SerializedName("sectionNameToShow")
    var sectionNameToShow: String? = null

    @SerializedName("isValueEditable")
    var isValueEditable: Int? = null

    @SerializedName("sectionFooter")
    var sectionFooter: SectionFooterData? = null

    @SerializedName("subSections")
    var subSections: ArrayList<InfoItemModel>? = null

    var isExpended: Boolean = false
}
