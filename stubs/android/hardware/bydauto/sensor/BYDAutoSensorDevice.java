package android.hardware.bydauto.sensor;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's sensor device (device type 1113): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoSensorDevice extends AbsBYDAutoDevice {
    private static BYDAutoSensorDevice ornek;

    private BYDAutoSensorDevice() {
        super(1113, new int[] { BYDAutoFeatureIds.SENSOR_AX_VALUE, BYDAutoFeatureIds.SENSOR_AUTO_SLOPE });
    }

    public static synchronized BYDAutoSensorDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoSensorDevice();
        return ornek;
    }

    public int[] getSensorAxValue() { return okuDizi(BYDAutoFeatureIds.SENSOR_AX_VALUE); }
    public int getSlope() { return oku(BYDAutoFeatureIds.SENSOR_AUTO_SLOPE); }
}
