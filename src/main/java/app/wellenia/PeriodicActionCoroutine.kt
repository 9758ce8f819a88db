/*
 * Runs an action after an initial delay, then repeats it every period until the scope is
 * cancelled; a non-positive period runs it once.
 */
package app.wellenia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.periodicAction(initialDelay: Long, period: Long, action: () -> Unit) {
    delay(initialDelay) // Initial delay
    if (period <= 0) {
        action()
        return
    }
    while (isActive) {
        action()
        delay(period) // Periodic delay
    }
}
