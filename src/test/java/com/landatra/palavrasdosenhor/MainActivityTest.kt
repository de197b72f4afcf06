/*
 * Drives MainActivity under Robolectric with a shadow accelerometer and a Compose rule. Most tests
 * wait for the shake prompt, feed readings through the shadow SensorManager, then check which
 * VersesLoader texts are on screen. Others read the Sentry Java hub's options or render the public
 * composables directly.
 */
package com.landatra.palavrasdosenhor

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import infra.VersesLoader
import io.sentry.kotlin.multiplatform.BuildKonfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import unnamed.App
import unnamed.HelloWorld
import unnamed.Reader

private const val PROMPT = "Pense com fé e agite seu aparelho"

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val sensorManager =
        RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val composeRule = createAndroidComposeRule<MainActivity>()

    // ShakeScreen looks the accelerometer up when MainActivity creates it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // The outer rule's before() runs ahead of the inner compose rule, which launches the
        // activity, so the sensor is already registered when it is looked up.
        override fun before() = shadowOf(sensorManager).addSensor(accelerometer)
    }).around(composeRule)

    /**
     * Polls for up to 10_000 ms until a node shows the prompt. waitUntil throws if it never
     * appears, so later steps run only once the prompt is up.
     */
    private fun waitForPrompt() = composeRule.waitUntil(10_000) {
        composeRule.onAllNodesWithText(PROMPT).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Delivers one reading to every registered listener on the UI thread, then waits for Compose
     * to settle so the next assertion sees its effect.
     */
    private fun move(x: Float, y: Float, z: Float) {
        composeRule.runOnUiThread {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, z)).build()
            )
        }
        composeRule.waitForIdle()
    }

    /**
     * Returns the loaded verses whose full text is on screen: empty means none is shown. Two
     * verses with the same text would both match.
     */
    private fun shownVerses() = VersesLoader.instance.verses.filter {
        composeRule.onAllNodesWithText(it.text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun startsAtShakePromptOnceVersesLoad() {
        waitForPrompt()
        assertTrue(VersesLoader.instance.loaded)
        composeRule.onNodeWithText(PROMPT).assertExists()
    }

    @Test
    fun shakeOpensVerseAndBackReturnsToListeningPrompt() {
        waitForPrompt()
        move(0f, 0f, 30f)
        val verse = shownVerses().single()
        composeRule.onNodeWithText(verse.author).assertExists()
        // Assumes the only clickable node on the verse screen leads back. onNode fails if several
        // nodes match.
        composeRule.onNode(hasClickAction()).performClick()
        composeRule.onNodeWithText(PROMPT).assertExists()
        move(0f, 0f, 30f)
        assertEquals(1, shownVerses().size)
    }

    @Test
    fun leavingAppStopsListeningUntilItResumes() {
        waitForPrompt()
        // CREATED takes the activity through pause and stop. The test requires every accelerometer
        // listener to be gone by then, and to be back after resuming.
        composeRule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
        composeRule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        move(0f, 0f, 30f)
        assertEquals(1, shownVerses().size)
    }

    @Test
    fun gentleMoveKeepsPrompt() {
        waitForPrompt()
        move(0f, 1f, 10f)
        composeRule.onNodeWithText(PROMPT).assertExists()
        assertTrue(shownVerses().isEmpty())
    }

    @Test
    fun startEnablesSentryWithGivenOptions() {
        // Nothing here calls init, so these options come from the startup of the activity that the
        // rule launched.
        val options = io.sentry.Sentry.getCurrentHub().options
        assertTrue(io.sentry.Sentry.isEnabled())
        assertEquals("https://examplePublicKey@o0.ingest.sentry.io/0", options.dsn)
        assertEquals(1.0, options.tracesSampleRate!!, 0.0)
        assertTrue(options.isDebug)
        // The multiplatform init builds SdkVersion from these BuildKonfig constants.
        assertEquals(BuildKonfig.SENTRY_KMP_JAVA_SDK_NAME, options.sdkVersion!!.name)
        assertEquals(BuildKonfig.VERSION_NAME, options.sdkVersion!!.version)
        assertTrue(options.sdkVersion!!.packageSet.any {
            it.name == BuildKonfig.SENTRY_JAVA_PACKAGE_NAME && it.version == BuildKonfig.SENTRY_JAVA_VERSION
        })
    }

    @Test
    fun publicComposablesShowTheirTexts() {
        composeRule.runOnUiThread {
            composeRule.activity.setContent { Column { App(); HelloWorld(); Reader() } }
        }
        composeRule.onNodeWithText("Here are Screenshots").assertExists()
        composeRule.onNodeWithText("Hello World!").assertExists()
        // substring = true also matches when the text is part of a longer string.
        composeRule.onNodeWithText("Colocar aqui o leitor da palavra", substring = true).assertExists()
    }
}
