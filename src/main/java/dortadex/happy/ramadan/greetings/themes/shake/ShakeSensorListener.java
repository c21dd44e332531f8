/*
 * Turns accelerometer samples into shake events for its ShakeDetector. Strong samples stamp
 * lastShakeTime. The first quiet sample arriving more than shakeIntervalMs after that stamp resets
 * it to 0 and calls onShake.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

final class ShakeSensorListener implements SensorEventListener {
    final ShakeDetector detector;

    ShakeSensorListener(ShakeDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Samples from other sensor types are ignored.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Example: values (12, 3, 4) give 144+9+16 = 169, which is above the ≈150.3 threshold,
            // so the sample counts as movement.
            double magnitudeSquared = (double) (event.values[0] * event.values[0]) + (double) (event.values[1] * event.values[1]) + (double) (event.values[2] * event.values[2]);
            if (this.detector.threshold < magnitudeSquared) {
                long now = SystemClock.uptimeMillis();
                // In both branches lastShakeTime becomes now, so each strong sample restarts the
                // quiet window.
                if (this.detector.lastShakeTime == 0L) {
                    this.detector.lastShakeTime = now;
                    if (this.detector.listener != null) {
                    }
                } else {
                    this.detector.lastShakeTime = now;
                }
            } else {
                long now = SystemClock.uptimeMillis();
                // the shake is reported once the device has been still long enough after moving
                if (this.detector.lastShakeTime > 0L && now - this.detector.lastShakeTime > this.detector.shakeIntervalMs) {
                    // Resetting to 0 makes one burst fire only once. Example: with the last strong
                    // sample at 1000 ms, a quiet sample at 1400 does nothing and one at 1600
                    // fires, since 600 > 500.
                    this.detector.lastShakeTime = 0L;
                    if (this.detector.listener != null) {
                        this.detector.listener.onShake();
                    }
                }
            }
        }

    }
}
