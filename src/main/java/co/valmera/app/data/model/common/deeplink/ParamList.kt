package co.valmera.app.data.model.common.deeplink

import com.google.gson.annotations.SerializedName

/**
 * The parameters a live-session card carries: the session, the entity it belongs to and the
 * live stack it runs on ("agora", "hms", ...).
 */
class ParamList {
    @SerializedName("sessionId")
    var sessionId: Int? = null

    @SerializedName("entityName")
    var entityName: String? = null

    @SerializedName("stackType")
    var stackType: String? = null

    @SerializedName("rejoin")
    var rejoin: Boolean? = null

    @SerializedName("batchCode")
    var batchCode: String? = null

    @SerializedName("entityIds")
    var entityIds: ArrayList<String>? = null

    @SerializedName("entityType")
    var entityType: String? = null

    @SerializedName("isTrialClass")
    var isTrialClass: Boolean? = null
}
