/*
 * Sensor listener that turns each accelerometer reading into a magnitude in units of gravity and
 * calls the callback once per armed period. The listener has to be registered with a SensorManager
 * elsewhere, and reset re-arms it after a shake.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** Watches the accelerometer: a jolt above twice gravity is a shake; it fires once until reset. */
public class ShakeDetector implements SensorEventListener {

	private final Callback onShake;

	private boolean armed = true;

	public ShakeDetector(Callback onShake) {
		this.onShake = onShake;
	}

	/** Watches for the next shake. */
	public void reset() {
		this.armed = true;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Magnitude of the acceleration vector divided by 9.81. A device lying still reads about
		// (0, 0, 9.81), giving g of 1; a reading of (0, 20, 0) gives about 2.04, which counts.
		double g = Math.sqrt(x * x + y * y + z * z) / 9.81;
		// armed is cleared before the callback runs, so a callback that calls reset re-arms for
		// the very next reading.
		if (this.armed && g > 2) {
			this.armed = false;
			this.onShake.onCallback();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
