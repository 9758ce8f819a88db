/*
 * Holds a composable lambda that draws the home screen content.
 */
package app.home

import androidx.compose.runtime.Composable
import app.homescreen.HomeScreenContent

internal object HomeComposables {
    val lambda1: @Composable () -> Unit = {
        HomeScreenContent()
    }
}
