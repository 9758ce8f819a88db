/*
 * Supplies a new default Gson instance each time it is invoked as a () -> Gson function.
 */
package co.valmera.app.data.prefs

import com.google.gson.Gson

internal object GsonFactory: () -> Gson {
    override fun invoke(): Gson {
        return Gson()
    }
}
