/*
 * Logs throwables as new Exceptions carrying only the original message.
 */
package app.wellenia

import co.valmera.app.utils.ErrorLogger

object ThrowableLogger : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        ErrorLogger.logException(Exception(e.message))
    }
}
