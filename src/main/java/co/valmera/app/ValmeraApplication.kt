package co.valmera.app

import android.app.Application

/**
 * The app's Application class.
 */
open class ValmeraApplication : Application()
