package android.hardware.bydauto.gearbox;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's gearbox device (device type 1105): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoGearboxDevice extends AbsBYDAutoDevice {
    private static BYDAutoGearboxDevice ornek;

    private BYDAutoGearboxDevice() {
        super(1105, new int[] { BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE, BYDAutoFeatureIds.GEARBOX_BRAKE_PEDAL_STATE, BYDAutoFeatureIds.GEARBOX_PARK_BRAKE_SWITCH });
    }

    public static synchronized BYDAutoGearboxDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoGearboxDevice();
        return ornek;
    }

    public int getGearboxAutoModeType() { return oku(BYDAutoFeatureIds.GEARBOX_AUTO_MODE_TYPE); }
    public int getBrakePedalState() { return oku(BYDAutoFeatureIds.GEARBOX_BRAKE_PEDAL_STATE); }
    public int getParkBrakeSwitch() { return oku(BYDAutoFeatureIds.GEARBOX_PARK_BRAKE_SWITCH); }
}
