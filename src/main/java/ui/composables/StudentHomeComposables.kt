/*
 * Defines one composable lambda, created through ComposableLambdas.instance with a fixed key, that
 * renders StudentHomeScreen.content. It brackets the call with trace events when tracing is active
 * and skips it when the composer allows.
 */
package ui.composables

import app.home.StudentHomeScreen
import lambdas.ComposableLambdas
import runtime.ComposeTracing
import runtime.Composer

object StudentHomeComposables {

    val homeContent: Function2<Composer, Int, Unit> = ComposableLambdas.instance(-1976825765, false) { composer, changed ->
        // Skip recomposition when the inputs are unchanged and the composer allows skipping
        if ((changed and 11) != 2 || !composer.skipping) {
            // Trace start and end wrap only the content call.
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(-1976825765, changed, -1, "co.valmera.app.ui.student.home.ComposableSingletons\$StudentHomeActivityKt.lambda-1.<anonymous> (StudentHomeActivity.kt:751)")
            }
            StudentHomeScreen.content(composer, 0)
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd()
            }
        } else {
            // Skipping jumps past this group and keeps the earlier output.
            composer.skipToGroupEnd()
        }
    }
}
