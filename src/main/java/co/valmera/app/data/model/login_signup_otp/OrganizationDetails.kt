package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/**
 * The organisation (institute) the app belongs to.
 */
class OrganizationDetails {
    @SerializedName("orgId")
    var orgId: String? = null

    @SerializedName("orgCode")
    var orgCode: String? = null

    /** YesNo value: whether the org is outside the home country. */
    @SerializedName("isInternational")
    var isInternational: Int? = null

    /** The org's country (ISO code), put before a mobile number the tutor edits. */
    @SerializedName("countryISO")
    var countryISO: String? = null

    /** YesNo value: whether the org has the batch resources (videos) feature. */
    @SerializedName("isResourcesFeature")
    var isResourcesFeature: Int? = null

    /** The kind of app build the org runs (6 has its own labels on some screens). */
    @SerializedName("buildType")
    var buildType: Int? = null
}
