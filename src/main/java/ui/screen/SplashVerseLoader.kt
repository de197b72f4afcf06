/*
 * Shows the splash image until the shared verse loader reports loaded, then shows the wrapped
 * content. Loading runs once, on the IO dispatcher.
 */
package ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import cafe.adriel.voyager.core.screen.Screen

import infra.VersesLoader

import kotlin.jvm.Transient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashVerseLoader(@Transient var child: @Composable () -> Unit) : Screen {
    constructor(screen: Screen) : this({ screen.Content() })

    @Transient
    val verseLoader = VersesLoader.instance

    @Composable
    override fun Content() {
        // Starts from the loader's current flag, so verses that are already loaded skip the
        // splash.
        val state = remember { mutableStateOf(verseLoader.loaded) }
        LaunchedEffect(Unit) {
            withContext(Dispatchers.IO) {
                verseLoader.load()
                // The flag is read after load returns; if it is still false, the splash stays.
                state.value = verseLoader.loaded
            }
        }

        if (state.value) {
            child()
        } else {
            Splash()
        }
    }
}
