/*
 * Connects Android's sensor service to AccelerometerInterface. startListening stores the callback
 * and registers one shared listener on the default accelerometer. That listener passes each
 * event's three axis values to the stored callback, and stopListening unregisters it and clears
 * the callback.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

internal class AndroidAccelerometer(
    context: Context,
) : AccelerometerInterface {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private var callback: ((Float, Float, Float) -> Unit)? = null

    override fun startListening(callback: (x: Float, y: Float, z: Float) -> Unit) {
        this.callback = callback
        // If the device has no accelerometer, nothing is registered and the callback never fires.
        accelerometer?.let {
            sensorManager.registerListener(
                sensorListener,
                it,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    override fun stopListening() {
        sensorManager.unregisterListener(sensorListener)
        callback = null
    }

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // For this sensor type, values holds x, y and z at indices 0 to 2.
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            callback?.invoke(x, y, z)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }
    }
}
