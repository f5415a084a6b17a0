/*
 * getInstance keeps one shared instance that turns accelerometer readings into a screen angle for
 * one listener at a time. Setting a listener starts sensor updates, and setting null stops them.
 * Each reading also stores its raw x in the static orientationDirection, even when the device lies
 * flat.
 */
package com.example.businessvideotwo.AGVideo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the device's rotation from its accelerometer and tells the listener the angle (0-359, 0 is
 * upright).
 */
public class ScreenRotateUtils implements SensorEventListener {
    /** The x gravity of the last reading: its sign tells which way a landscape turn went. */
    public static float orientationDirection;
    private static ScreenRotateUtils instance;
    private final SensorManager sensorManager;
    private OrientationChangeListener listener;

    public interface OrientationChangeListener {
        void orientationChange(int angle);
    }

    private ScreenRotateUtils(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized ScreenRotateUtils getInstance(Context context) {
        // Only the application context is passed on, and the constructor keeps just the
        // SensorManager, so the instance never holds the caller's activity.
        if (instance == null) instance = new ScreenRotateUtils(context.getApplicationContext());
        return instance;
    }

    /** Listens to the sensor while a listener is set. */
    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer, the listener is stored but never called.
        if (sensor == null) return;
        if (listener != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        else sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // As Android's orientation listener: from the negated readings, and no angle while flat.
        float x = -event.values[0], y = -event.values[1], z = -event.values[2];
        orientationDirection = event.values[0];
        // The in-plane pull must be at least half of z. Lying face up, readings (0, 0, 9.8) give 0
        // < 96, so no angle is reported.
        if ((x * x + y * y) * 4 < z * z) return;
        // Held upright, readings (0, 9.8, 0) give atan2(9.8, 0) = 90° and angle 0. Readings (9.8,
        // 0, 0) give atan2(0, -9.8) = 180° and angle -90, which the next line turns into 270.
        int angle = 90 - (int) Math.round(Math.toDegrees(Math.atan2(-y, x)));
        angle = ((angle % 360) + 360) % 360;
        if (listener != null) listener.orientationChange(angle);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
