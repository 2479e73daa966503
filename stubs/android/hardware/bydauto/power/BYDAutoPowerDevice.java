package android.hardware.bydauto.power;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's power device (device type 1110): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoPowerDevice extends AbsBYDAutoDevice {
    private static BYDAutoPowerDevice ornek;

    private BYDAutoPowerDevice() {
        super(1110, new int[] { BYDAutoFeatureIds.POWER_BATTERY_REMAIN_POWER_EV });
    }

    public static synchronized BYDAutoPowerDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoPowerDevice();
        return ornek;
    }

    public double getBatteryRemainPowerEV() { return okuCift(BYDAutoFeatureIds.POWER_BATTERY_REMAIN_POWER_EV); }
}
