// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve: the helper
// that registers its sensor listeners.
package com.applovin.impl;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.applovin.impl.sdk.p_2;

public class h0_2 {
    public final SensorManager sensorManager;

    public h0_2(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    /** Registers listener for sensor at the given sampling period; a refusal is logged. */
    public static void a(h0_2 host, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, p_2 logger) {
        boolean registered = host.sensorManager.registerListener(listener, sensor, samplingPeriodUs);
        if (!registered && logger != null) {
            logger.a("SensorManager", "Unable to register listener for sensor " + sensor);
        }
    }
}
