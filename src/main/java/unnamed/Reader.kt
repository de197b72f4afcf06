/*
 * Composable that shows a single fixed Portuguese text line inside the Material theme.
 */
package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun Reader() {
    MaterialTheme {
        Text("Colocar aqui o leitor da palavra.  As demais telas daqui pra baixo so... carregar a palavra daqui*")
    }
}
