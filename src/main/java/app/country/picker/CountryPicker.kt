package app.country.picker

import android.content.Context
import co.valmera.app.R
import co.valmera.app.data.model.signups.CountryResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Shows the country picker over [context]: the countries shipped with the app (res/raw/countries.json,
 * each with its dialling code as countryISO), a header row with the initial before each letter's
 * countries, the country of [dialCode] as the current one. The country picked goes to [onPick].
 */
fun showCountryPicker(context: Context, dialCode: String?, onPick: (CountryResponse) -> Unit): CountryPickerBottomSheet {
    val countries: List<CountryResponse> = context.resources.openRawResource(R.raw.countries).reader().use {
        Gson().fromJson(it, object : TypeToken<List<CountryResponse>>() {}.type)
    }
    val rows = ArrayList<CountryResponse>()
    countries.groupBy { it.countryname?.firstOrNull()?.uppercaseChar() }.forEach { (initial, group) ->
        rows.add(CountryResponse().apply { countryname = initial?.toString(); header = true })
        rows.addAll(group)
    }
    val current = countries.firstOrNull { it.countryISO == dialCode } ?: CountryResponse()
    val sheet = CountryPickerBottomSheet(context, current, rows, object : CountryPickerBottomSheet.CountrySelectionListener {
        override fun onCountryPicked(countryChosen: CountryResponse) = onPick(countryChosen)
    })
    sheet.inflateContent()
    sheet.show()
    return sheet
}
