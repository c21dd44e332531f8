/*
 * Detects shakes from the accelerometer. The constructor registers a ShakeSensorListener, which
 * reads threshold, shakeIntervalMs, listener and lastShakeTime from this object; stop()
 * unregisters it.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector {
    private SensorManager sensorManager;
    long lastShakeTime;
    double threshold;
    long shakeIntervalMs;
    ShakeListener listener;
    private SensorEventListener sensorListener;

    public ShakeDetector(Context context, ShakeListener listener) {
        // These defaults are overwritten below before registration, so only the later values take
        // effect.
        this.sensorManager = null;
        this.lastShakeTime = 0L;
        this.threshold = 1.0D;
        this.shakeIntervalMs = 0L;
        this.listener = null;
        this.sensorListener = new ShakeSensorListener(this);
        // squared acceleration threshold: (1.25 g)^2
        this.threshold = 1.5625D;
        // Squared limit in (m/s²)²: 1.5625 × 9.80665² ≈ 150.3. It is compared with x²+y²+z², so no
        // square root is needed.
        this.threshold = this.threshold * (double) SensorManager.GRAVITY_EARTH * (double) SensorManager.GRAVITY_EARTH;
        // Quiet time in milliseconds that must follow the last strong reading before onShake
        // fires.
        this.shakeIntervalMs = 500L;
        this.listener = listener;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Listening starts as soon as the detector is built.
        this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Callbacks continue until this is called.
     */
    void stop() {
        this.sensorManager.unregisterListener(this.sensorListener);
    }
}
