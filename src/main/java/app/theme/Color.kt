/*
 * Fully opaque ARGB colours for light and dark themes; both secondaries match.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val LightPrimary = Color(0xFF6200EE)
val LightSecondary = Color(0xFF03DAC6)
val DarkPrimary = Color(0xFFBB86FC)
val DarkSecondary = Color(0xFF03DAC6)
