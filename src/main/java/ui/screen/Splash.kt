/*
 * Shows the bundled splash image over the whole screen, cropped and centered, as a purely
 * decorative picture.
 */
package ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import org.jetbrains.compose.resources.painterResource

@Composable
fun Splash() {
    Image(
        painter = painterResource("image/splash_screen.png"),
        modifier = Modifier.fillMaxSize(),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        alignment = Alignment.Center
    )
}
