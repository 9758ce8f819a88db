package co.valmera.app.data.model.splash

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The org's settings, fetched before login (the splash) and cached; "data" holds them.
 */
class OrgSettingsResponse(
    @SerializedName("data")
    val data: OrgSettings? = null,
) : BaseResponseModel() {

    class OrgSettings(
        @SerializedName("dateTimeStamp")
        val dateTimeStamp: String? = null,
        @SerializedName("timeFormat")
        val timeFormat: String? = null,
        @SerializedName("countryCode")
        val countryCode: String? = null,
        @SerializedName("countryISO")
        val countryISO: String? = null,
        @SerializedName("defaultLanguage")
        val defaultLanguage: String? = null,
        @SerializedName("creditsExhausted")
        val creditsExhausted: Boolean? = null,
        @SerializedName("safetyNetRetryEnabled")
        val safetyNetRetryEnabled: Boolean? = null,
        /** Whether a new test's SMS goes out by default (YesNo). */
        @SerializedName("sendSmsEnabled")
        val sendSmsEnabled: Int? = null,
        /** YesNo values: the feed's new store look and loader, and whether casting the screen is refused. */
        @SerializedName("isNewStoreUI")
        val isNewStoreUI: Int? = null,
        @SerializedName("newLoader")
        val newLoader: Int? = null,
        @SerializedName("restrictScreenCast")
        val restrictScreenCast: Int? = null,
        /** YesNo: the org's live classes run on the MM service (the scheduling form's ParamList path). */
        @SerializedName("mmServiceEnabledOnCourses")
        val mmServiceEnabledOnCourses: Int? = null,
    )
}
