package app.homescreen

import androidx.compose.runtime.Composable
import app.compose.ComposableSingletons

/**
 * The homes' Compose content (HomeComposables, ParentHomeComposables): the first commit names it
 * only there, so it is the app's one Compose screen, the themed surface with its greeting
 * (app.compose's ComposableSingletons).
 */
@Composable
fun HomeScreenContent() {
    ComposableSingletons.`lambda-3`()
}
