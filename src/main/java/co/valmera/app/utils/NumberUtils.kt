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

    /**
     * Whether phone has a mobile number's 7 to 15 digits, with the number as [format] writes it
     * (phone as given when it is not one).
     */
    fun validateMobileNumber(phone: String, countryCode: String?, countryISO: String?): Pair<Boolean, String> {
        val digits = phone.count { it.isDigit() }
        if (digits !in 7..15) return Pair(false, phone)
        return Pair(true, format(phone, countryCode, countryISO).orElse(phone))
    }
}
