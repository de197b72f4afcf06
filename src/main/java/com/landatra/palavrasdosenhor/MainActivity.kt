/*
 * Starts the app by initializing Sentry error reporting, then setting a Compose UI whose root is a
 * Voyager Navigator opened on SplashVerseLoader, which is given a ShakeScreen built from the
 * application context.
 */
package com.landatra.palavrasdosenhor

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import io.sentry.kotlin.multiplatform.Sentry
import ui.screen.SplashVerseLoader
import unnamed.ShakeScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sentry is set up before setContent, so it is running before any screen is composed.
        sentryConfig()
        setContent { mainScreen() }
    }
    @Composable
    fun mainScreen() {
        val ctx = applicationContext
        MaterialTheme {
            val shakeScreen = ShakeScreen(ctx = ctx)
            Navigator(SplashVerseLoader(shakeScreen))
        }
    }
    private fun sentryConfig() {
        Sentry.init { option ->
            option.dsn =
                "https://examplePublicKey@o0.ingest.sentry.io/0"
            // A rate of 1.0 samples every transaction for tracing.
            option.tracesSampleRate = 1.0
            option.debug = true
        }
    }
}
