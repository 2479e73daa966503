package android.hardware.bydauto.setting;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's setting device (device type 1023): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoSettingDevice extends AbsBYDAutoDevice {
    private static BYDAutoSettingDevice ornek;

    private BYDAutoSettingDevice() {
        super(1023, new int[] { BYDAutoFeatureIds.SETTING_AUTO_RAIN_WIPER_STATE, BYDAutoFeatureIds.SETTING_BACK_DOOR_ELECTRIC_MODE, BYDAutoFeatureIds.SETTING_BACK_DOOR_ELECTRIC_MODE_ONLINE_STATE, BYDAutoFeatureIds.SETTING_BACK_DOOR_OPENED_HEIGHT, BYDAutoFeatureIds.SETTING_ELEC_HANDBRAKE_STATE, BYDAutoFeatureIds.SETTING_ENERGY_FEEDBACK, BYDAutoFeatureIds.SETTING_SEAT_HEATING_STATE, BYDAutoFeatureIds.SETTING_SEAT_VENTILATING_STATE, BYDAutoFeatureIds.SETTING_STEER_ASSIS });
    }

    public static synchronized BYDAutoSettingDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoSettingDevice();
        return ornek;
    }

    public int getAutoRainWiperState() { return oku(BYDAutoFeatureIds.SETTING_AUTO_RAIN_WIPER_STATE); }
    public int getBackDoorElectricMode() { return oku(BYDAutoFeatureIds.SETTING_BACK_DOOR_ELECTRIC_MODE); }
    public int getBackDoorElectricModeOnlineState() { return oku(BYDAutoFeatureIds.SETTING_BACK_DOOR_ELECTRIC_MODE_ONLINE_STATE); }
    public int getBackDoorOpenedHeight() { return oku(BYDAutoFeatureIds.SETTING_BACK_DOOR_OPENED_HEIGHT); }
    public int getElecHandbrakeState() { return oku(BYDAutoFeatureIds.SETTING_ELEC_HANDBRAKE_STATE); }
    public int getEnergyFeedback() { return oku(BYDAutoFeatureIds.SETTING_ENERGY_FEEDBACK); }
    public int getSeatHeatingState() { return oku(BYDAutoFeatureIds.SETTING_SEAT_HEATING_STATE); }
    public int getSeatVentilatingState() { return oku(BYDAutoFeatureIds.SETTING_SEAT_VENTILATING_STATE); }
    public int getSteerAssis() { return oku(BYDAutoFeatureIds.SETTING_STEER_ASSIS); }
    public int setEnergyFeedback(int deger) { return yaz(BYDAutoFeatureIds.SETTING_ENERGY_FEEDBACK, deger); }
    public int setSteerAssis(int deger) { return yaz(BYDAutoFeatureIds.SETTING_STEER_ASSIS, deger); }
}
