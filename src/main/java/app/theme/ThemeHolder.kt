/*
 * Wraps content in MaterialTheme with a light or dark palette chosen by darkTheme, which defaults
 * to the system setting. After each successful composition, a SideEffect sets the status bar
 * appearance of the host window.
 */
package app.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

object ThemeHolder {

    val LightColors = lightColors(
        primary = LightPrimary,
        secondary = LightSecondary
    )

    val DarkColors = darkColors(
        primary = DarkPrimary,
        secondary = DarkSecondary
    )

    @Composable
    fun AppTheme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = true,
        content: @Composable () -> Unit
    ) {
        if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val context = LocalContext.current
        }

        val view = LocalView.current
        // Edit mode covers layout previews, where the view's context may not be an Activity and
        // the cast below could fail.
        if (!view.isInEditMode) {
            SideEffect {
                // This cast requires the composition to be hosted in an Activity; any other
                // context throws a ClassCastException.
                val window = (view.context as Activity).window
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
            }
        }
        // DarkColors or LightColors is chosen from darkTheme and passed to MaterialTheme.
        MaterialTheme(
            colors = if (darkTheme) DarkColors else LightColors,
            typography = AppTypography,
            content = content
        )
    }
}
