/*
 * Voyager screen that opens the verse screen when the device is shaken hard. While the lifecycle
 * is resumed, it listens to the accelerometer and turns each reading into a vector magnitude. The
 * change from the previous magnitude is folded into a decaying sum held in fields of the screen
 * object. Once that sum exceeds the threshold, listening stops and the verse screen is pushed.
 */
package unnamed

import android.hardware.SensorManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import sensor.AccelerometerInterface
import sensor.createAccelerometer
import kotlin.math.sqrt

class ShakeScreen(
    ctx: Any,
) : Screen {

    val acc: AccelerometerInterface = createAccelerometer(ctx)
    /**
     * Both magnitudes start at standard gravity, so the first delta is measured against that
     * value.
     */
    var accelLast: Float = SensorManager.GRAVITY_EARTH
    var accelCurrent: Float = SensorManager.GRAVITY_EARTH
    var accel: Float = 0.0f

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        // Filtra a variação da aceleração; uma agitação forte abre o versículo
        LifecycleResumeEffect(acc) {
            acc.startListening { x, y, z ->
                val shakeThreshold: Float = 9.0f
                accelLast = accelCurrent
                accelCurrent = sqrt(x * x + y * y + z * z)
                val delta = accelCurrent - accelLast
                // Each step keeps 90% of the old sum and adds the new delta. Deltas of 2 give 2,
                // 3.8, 5.42, 6.88, 8.19 and 9.37, passing 9 on the sixth reading.
                accel = accel * 0.9f + delta
                if (accel > shakeThreshold) {
                    handleGoToVerse(navigator)
                }
            }
            // Also runs on pause, so the sensor is off while the app is in the background. The
            // sums keep their values until the next resume.
            onPauseOrDispose { acc.stopListening() }
        }

        Column(
            modifier = Modifier
                .background(Color(0xFF1583C2))
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Pense com fé e agite seu aparelho",
                modifier = Modifier.padding(start = 6.dp, bottom = 18.dp),
                color = Color.White,
                fontSize = 36.sp,
                textAlign = TextAlign.Center
            )
            Image(
                painter = painterResource("image/shake.png"),
                null
                )
        }
    }

    private fun handleGoToVerse(navigator: Navigator) {
        acc.stopListening()
        navigator.push(item = VerseScreen())
    }
}
