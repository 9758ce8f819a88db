package co.valmera.app.data.model.signups

import com.google.gson.annotations.SerializedName

/**
 * A country of the country pickers: its name, ISO code and flag (an emoji). A header row (the
 * first letter of the countries under it) has [header] set and its letter as the name.
 */
class CountryResponse {
    @SerializedName("countryname")
    var countryname: String? = null

    @SerializedName("countryISO")
    var countryISO: String? = null

    @SerializedName("countryFlag")
    var countryFlag: String? = null

    @SerializedName("header")
    var header: Boolean = false

    fun isHeader(): Boolean = header
}
