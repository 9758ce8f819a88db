/*
 * Exposes the home screen as a stored composable lambda that renders HomeScreenContent.
 */
package app.parenthome

import androidx.compose.runtime.Composable

import app.homescreen.HomeScreenContent

internal object ParentHomeComposables {
    val homeScreen: @Composable () -> Unit = {
        HomeScreenContent()
    }
}
