package co.valmera.app.data.model.login_signup_otp

/**
 * The answer to the org details call.
 */
class OrgDetailsResponse(val data: OrganizationDetails? = null)
