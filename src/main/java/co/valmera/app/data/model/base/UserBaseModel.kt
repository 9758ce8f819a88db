package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * A user of the app: the logged-in one is built from the preferences.
 */
class UserBaseModel {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("tutorId")
    var tutorId: Int = 0
}
