package co.valmera.app.utils

import java.util.concurrent.atomic.AtomicReference

/**
 * The Google API key the app uses until the server sends one (PreferencesHelper.setGoogleApiKey).
 * No key is built in: it starts empty.
 */
object GoogleApiKeys {
    @JvmField
    val apiKey: AtomicReference<String> = AtomicReference("")
}
