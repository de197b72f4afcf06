/*
 * Composable that shows one fixed greeting inside the Material theme.
 */
package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun HelloWorld() {
    MaterialTheme {
        Text("Hello World!")
    }
}
