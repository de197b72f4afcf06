/*
 * Tests createAccelerometer against Robolectric's shadow SensorManager. Readings reach the
 * callback while listening and none arrive after stopListening. Nothing registers when no
 * accelerometer sensor exists.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class AndroidAccelerometerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val sensorManager = shadowOf(context.getSystemService(SensorManager::class.java))
    /**
     * Each reading is stored as [x, y, z], in arrival order.
     */
    private val received = mutableListOf<List<Float>>()

    @Test
    fun handsValuesOnUntilStopped() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The sensor is added before createAccelerometer and startListening, so the shadow manager
        // can hand it out.
        sensorManager.addSensor(sensor)
        val accelerometer = createAccelerometer(context)
        accelerometer.startListening { x, y, z -> received += listOf(x, y, z) }
        sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(1f, 2f, 3f)).build())
        accelerometer.stopListening()
        // This reading comes after stopListening, so it must not reach received, and no listener
        // may remain.
        sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(4f, 5f, 6f)).build())
        assertEquals(listOf(listOf(1f, 2f, 3f)), received)
        assertTrue(sensorManager.listeners.isEmpty())
    }

    @Test
    fun registersNothingWithoutAccelerometer() {
        // No sensor was added in this test, so startListening must register nothing and must not
        // throw.
        createAccelerometer(context).startListening { x, y, z -> received += listOf(x, y, z) }
        assertTrue(sensorManager.listeners.isEmpty())
    }
}
