package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer to the org details call: the org's details under "data".
 */
class OrgDetailsResponse(
    @SerializedName("data")
    val orgDetailsData: OrgDetailsData? = null
) : BaseResponseModel() {

    class OrgDetailsData(
        @SerializedName("organizationDetails")
        val organizationDetails: OrganizationDetails? = null
    )
}
