package android.hardware.bydauto.charging;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's charging device (device type 1103): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoChargingDevice extends AbsBYDAutoDevice {
    private static BYDAutoChargingDevice ornek;

    private BYDAutoChargingDevice() {
        super(1103, new int[] { BYDAutoFeatureIds.CHARGING_STATE, BYDAutoFeatureIds.CHARGING_POWER, BYDAutoFeatureIds.CHARGING_GUN_CONNECT_STATE, BYDAutoFeatureIds.CHARGING_TYPE, BYDAutoFeatureIds.CHARGING_REST_TIME, BYDAutoFeatureIds.CHARGING_STOP_SWITCH_STATE, BYDAutoFeatureIds.CHARGING_STOP_CAPACITY_STATE, BYDAutoFeatureIds.CHARGING_CHARGER_STATE, BYDAutoFeatureIds.CHARGING_MODE, BYDAutoFeatureIds.CHARGING_CAPACITY, BYDAutoFeatureIds.CHARGING_SMART_CHARGING_STATE, BYDAutoFeatureIds.CHARGING_SOC_SAVE_SWITCH });
    }

    public static synchronized BYDAutoChargingDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoChargingDevice();
        return ornek;
    }

    public int getChargingState() { return oku(BYDAutoFeatureIds.CHARGING_STATE); }
    public double getChargingPower() { return okuCift(BYDAutoFeatureIds.CHARGING_POWER); }
    public int getChargingGunState() { return oku(BYDAutoFeatureIds.CHARGING_GUN_CONNECT_STATE); }
    public int getChargingType() { return oku(BYDAutoFeatureIds.CHARGING_TYPE); }
    public int[] getChargingRestTime() { return okuDizi(BYDAutoFeatureIds.CHARGING_REST_TIME); }
    public int getChargeStopSwitchState() { return oku(BYDAutoFeatureIds.CHARGING_STOP_SWITCH_STATE); }
    public int getChargeStopCapacityState() { return oku(BYDAutoFeatureIds.CHARGING_STOP_CAPACITY_STATE); }
    public int getChargerState() { return oku(BYDAutoFeatureIds.CHARGING_CHARGER_STATE); }
    public int getChargingMode() { return oku(BYDAutoFeatureIds.CHARGING_MODE); }
    public double getChargingCapacity() { return okuCift(BYDAutoFeatureIds.CHARGING_CAPACITY); }
    public int getSmartChargingState() { return oku(BYDAutoFeatureIds.CHARGING_SMART_CHARGING_STATE); }
    public int getSocSaveSwitch() { return oku(BYDAutoFeatureIds.CHARGING_SOC_SAVE_SWITCH); }
    public int setSocSaveSwitch(int deger) { return yaz(BYDAutoFeatureIds.CHARGING_SOC_SAVE_SWITCH, deger); }
}
