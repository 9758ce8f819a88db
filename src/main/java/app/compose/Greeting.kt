/*
 * Shows a greeting centered on a full-size white box.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Box(
        Modifier.fillMaxSize()
            .background(Color.White), contentAlignment = Alignment.Center){
        // The caller's modifier goes to the Text, not the Box, so the box always fills the space
        // in white. For "Android" the text reads "Hello Compose from Android! Team".
        Text(
            text = "Hello Compose from $name! Team",
            modifier = modifier
        )
    }
}
