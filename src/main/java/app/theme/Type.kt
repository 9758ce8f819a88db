/*
 * Exposes the Material default Typography unchanged as the app's type scale.
 */
package app.theme

import androidx.compose.material.Typography

val AppTypography = Typography()
