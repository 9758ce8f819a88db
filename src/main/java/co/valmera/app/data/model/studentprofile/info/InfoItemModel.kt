package co.valmera.app.data.model.studentprofile.info

import com.google.gson.annotations.SerializedName

/**
 * One field of a profile section: where it sits (org, section, sub-section), its kind (one of
 * `AppConstants.FieldType`), whether the user may edit it, and its value (a local file path
 * while a file waits to be uploaded).
 */
class InfoItemModel {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("uploadFile")
    var uploadFile: Boolean = false

    @SerializedName("orgId")
    var orgId: Int? = null

    @SerializedName("sectionId")
    var sectionId: Int? = null

    @SerializedName("subSectionId")
    var subSectionId: Int? = null

    /** YesNo value. */
    @SerializedName("isActive")
    var isActive: Int? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("paymentMethodKey")
    var paymentMethodKey: String? = null

    /** YesNo value: only editable fields are sent back when the profile is saved. */
    @SerializedName("isValueEditable")
    var isValueEditable: Int? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("subSectionName")
    var subSectionName: String? = null

    /** A second value (e.g. a parent's e-mail beside the number in value). */
    @SerializedName("value2")
    var value2: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    /** YesNo value: the field is listed only on the edit screen. */
    @SerializedName("showOnlyOnEdit")
    var showOnlyOnEdit: Int? = null

    /** YesNo value: the field must be filled. */
    @SerializedName("isMandatory")
    var isMandatory: Int? = null

    /** The choices of a radio or drop-down field. */
    @SerializedName("options")
    var options: ArrayList<String>? = null

    @SerializedName("placeHolder")
    var placeHolder: String? = null
}
