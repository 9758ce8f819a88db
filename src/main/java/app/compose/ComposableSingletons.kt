/*
 * Holds fixed composable lambdas that nest into one screen. lambda-3 wraps AppTheme around
 * lambda-2, a full-size white Surface whose content is lambda-1, which shows Greeting for
 * "Android". lambda_4 shows that Greeting without the wrapping.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ThemeHolder.AppTheme

object ComposableSingletons {
    val  `lambda-1` :@Composable ()-> Unit = @Composable {
        Greeting("Android")
    }
    val  `lambda-2` :@Composable ()-> Unit = @Composable {
        Surface(modifier = Modifier.fillMaxSize(),
            color = Color.White,
            content = `lambda-1`
        )
    }
    val  `lambda-3` :@Composable ()-> Unit = @Composable {
        AppTheme {
            `lambda-2`.invoke()
        }
    }
    val lambda_4: @Composable () -> Unit = @Composable {
        Greeting("Android")
    }
}
