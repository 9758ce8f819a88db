package co.valmera.app.utils

import java.util.Optional
import javax.inject.Inject

/**
 * Phone numbers in the organisation's country: the number with its country code in front.
 */
class NumberUtils @Inject constructor() {

    /**
     * The digits of phone with "+countryCode " in front; a number already written with a leading
     * "+" or a missing country code leaves the number as given. An empty number is empty.
     */
    fun format(phone: String, countryCode: String?, countryISO: String?): Optional<String> {
        val trimmed = phone.trim()
        if (trimmed.isEmpty() || trimmed.startsWith("+") || countryCode.isNullOrBlank()) {
            return Optional.of(trimmed)
        }
        val code = countryCode.trim().removePrefix("+")
        val digits = trimmed.filter { it.isDigit() }
        return Optional.of("+$code $digits")
    }
}
