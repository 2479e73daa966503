package android.hardware.bydauto.speed;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's speed device (device type 1115): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoSpeedDevice extends AbsBYDAutoDevice {
    private static BYDAutoSpeedDevice ornek;

    private BYDAutoSpeedDevice() {
        super(1115, new int[] { BYDAutoFeatureIds.SPEED_CURRENT_SPEED, BYDAutoFeatureIds.SPEED_ACCELERATE_DEEPNESS, BYDAutoFeatureIds.SPEED_ACCELERATE_VALUE, BYDAutoFeatureIds.SPEED_BRAKE_DEEPNESS });
    }

    public static synchronized BYDAutoSpeedDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoSpeedDevice();
        return ornek;
    }

    public double getCurrentSpeed() { return okuCift(BYDAutoFeatureIds.SPEED_CURRENT_SPEED); }
    public int getAccelerateDeepness() { return oku(BYDAutoFeatureIds.SPEED_ACCELERATE_DEEPNESS); }
    public double getAccelerateValue() { return okuCift(BYDAutoFeatureIds.SPEED_ACCELERATE_VALUE); }
    public int getBrakeDeepness() { return oku(BYDAutoFeatureIds.SPEED_BRAKE_DEEPNESS); }
}
