package android.hardware.bydauto.special;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's special device (device type 1114): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoSpecialDevice extends AbsBYDAutoDevice {
    private static BYDAutoSpecialDevice ornek;

    private BYDAutoSpecialDevice() {
        super(1114, new int[] { BYDAutoFeatureIds.SPECIAL_WHEEL_SPEED, BYDAutoFeatureIds.SPECIAL_WHEEL_DIRECTION });
    }

    public static synchronized BYDAutoSpecialDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoSpecialDevice();
        return ornek;
    }

    public int[] getWheelSpeed() { return okuDizi(BYDAutoFeatureIds.SPECIAL_WHEEL_SPEED); }
    public int[] getWheelDirection() { return okuDizi(BYDAutoFeatureIds.SPECIAL_WHEEL_DIRECTION); }
}
