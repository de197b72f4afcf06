package sensor

/**
 * Android implementation is AndroidAccelerometer, obtained through createAccelerometer.
 */
interface AccelerometerInterface {
    /**
     * Starts listening to accelerometer events and provides callbacks to sensor events;
     * methods continue to invoke until [stopListening] is called.
     */
    fun startListening(callback: (x: Float, y: Float, z: Float) -> Unit)

    /**
     * Stops listening to any further accelerometer events.
     */
    fun stopListening()
}
