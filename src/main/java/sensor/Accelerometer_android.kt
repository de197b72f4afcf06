/*
 * Creates the Android accelerometer; a non-Context argument fails the cast and throws.
 */
package sensor

import android.content.Context

fun createAccelerometer(context: Any): AccelerometerInterface {
    return AndroidAccelerometer(context as Context)
}
