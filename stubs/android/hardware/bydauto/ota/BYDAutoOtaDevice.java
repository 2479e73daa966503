package android.hardware.bydauto.ota;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's ota device (device type 1032): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoOtaDevice extends AbsBYDAutoDevice {
    private static BYDAutoOtaDevice ornek;

    private BYDAutoOtaDevice() {
        super(1032, new int[] { BYDAutoFeatureIds.OTA_BATTERY_POWER_VOLTAGE, BYDAutoFeatureIds.OTA_BATTERY_VOLTAGE, BYDAutoFeatureIds.OTA_LF_DOOR_LOCK });
    }

    public static synchronized BYDAutoOtaDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoOtaDevice();
        return ornek;
    }

    public double getBatteryPowerVoltage() { return okuCift(BYDAutoFeatureIds.OTA_BATTERY_POWER_VOLTAGE); }
    public double getBatteryVoltage() { return okuCift(BYDAutoFeatureIds.OTA_BATTERY_VOLTAGE); }
    public int getLFDoorLockState() { return oku(BYDAutoFeatureIds.OTA_LF_DOOR_LOCK); }
}
