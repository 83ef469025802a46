package sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Gravity listener of the camera screen: the screen registers it while started and each reading
 * (x, y, z in m/s²) goes to onGravity.
 */
class OrientationSensor(val context: Context, private val onGravity: (FloatArray) -> Unit) : SensorEventListener {
    val sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    var gravitySensor: Sensor? = null

    /**
     * Hands on event.values itself, not a copy, so a receiver that keeps a reading past this call
     * should copy it.
     */
    override fun onSensorChanged(event: SensorEvent) {
        onGravity(event.values)
    }

    /**
     * Accuracy changes are ignored, so every reading is passed on whatever its accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
