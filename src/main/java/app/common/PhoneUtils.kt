package app.common

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager

/**
 * Resolve the user's country ISO code from the device telephony service.
 * Returns [default] when the activity is null, and "IN" when the telephony
 * service is unavailable or both ISO values are empty.
 */
fun resolveCountryIso(activity: Activity?, default: String = "IN"): String {
    if (activity == null) return default
    val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val networkIso = tm?.networkCountryIso
    return when {
        // The getter is read a second time rather than returning networkIso; the ISO comes back as
        // the telephony service reports it, with no case change.
        !networkIso.isNullOrEmpty() -> tm!!.networkCountryIso
        else -> {
            val simIso = tm?.simCountryIso
            // The fallback here is the literal "IN", not default, so a caller-supplied default
            // only applies when the activity is null.
            if (!simIso.isNullOrEmpty()) tm!!.simCountryIso else "IN"
        }
    }
}
