/*
 * Composable that shows one fixed caption inside the Material theme.
 */
package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun App() {
    MaterialTheme {
        Text("Here are Screenshots")
    }
}
