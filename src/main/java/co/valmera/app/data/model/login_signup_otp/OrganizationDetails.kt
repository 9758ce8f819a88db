package co.valmera.app.data.model.login_signup_otp

/**
 * The signed-in org's settings as the server sends them (YesNo values for the flags).
 */
class OrganizationDetails(
    var orgId: Int? = null,
    var orgCode: String? = null,
    var orgName: String? = null,
    var countryISO: String? = null,
    var isInternational: Int? = null
)
