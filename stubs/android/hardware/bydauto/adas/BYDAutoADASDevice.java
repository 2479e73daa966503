package android.hardware.bydauto.adas;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's adas device (device type 1101): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoADASDevice extends AbsBYDAutoDevice {
    private static BYDAutoADASDevice ornek;

    private BYDAutoADASDevice() {
        super(1101, new int[] { BYDAutoFeatureIds.ADAS_ESP_STATE, BYDAutoFeatureIds.ADAS_ESP_ONLINE_STATE, BYDAutoFeatureIds.ADAS_BSD_STATE, BYDAutoFeatureIds.ADAS_PCW_STATE, BYDAutoFeatureIds.ADAS_AEB_STATE, BYDAutoFeatureIds.ADAS_LKS_MODE, BYDAutoFeatureIds.ADAS_SLA_STATE, BYDAutoFeatureIds.ADAS_BRAKE_FOOT_SENSE_STATE, BYDAutoFeatureIds.ADAS_CST_STATE, BYDAutoFeatureIds.ADAS_AVH_STATE });
    }

    public static synchronized BYDAutoADASDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoADASDevice();
        return ornek;
    }

    public int getESPState() { return oku(BYDAutoFeatureIds.ADAS_ESP_STATE); }
    public int getESPOnlineState() { return oku(BYDAutoFeatureIds.ADAS_ESP_ONLINE_STATE); }
    public int getBSDState() { return oku(BYDAutoFeatureIds.ADAS_BSD_STATE); }
    public int getPCWState() { return oku(BYDAutoFeatureIds.ADAS_PCW_STATE); }
    public int getAEBState() { return oku(BYDAutoFeatureIds.ADAS_AEB_STATE); }
    public int getLKSMode() { return oku(BYDAutoFeatureIds.ADAS_LKS_MODE); }
    public int getSLAState() { return oku(BYDAutoFeatureIds.ADAS_SLA_STATE); }
    public int getBrakeFootSenseState() { return oku(BYDAutoFeatureIds.ADAS_BRAKE_FOOT_SENSE_STATE); }
    public int getCSTState() { return oku(BYDAutoFeatureIds.ADAS_CST_STATE); }
    public int getAVHState() { return oku(BYDAutoFeatureIds.ADAS_AVH_STATE); }
    public int setESPState(int deger) { return yaz(BYDAutoFeatureIds.ADAS_ESP_STATE, deger); }
    public int setBSDState(int deger) { return yaz(BYDAutoFeatureIds.ADAS_BSD_STATE, deger); }
    public int setAEBState(int deger) { return yaz(BYDAutoFeatureIds.ADAS_AEB_STATE, deger); }
    public int setLKSMode(int deger) { return yaz(BYDAutoFeatureIds.ADAS_LKS_MODE, deger); }
    public int setSLAState(int deger) { return yaz(BYDAutoFeatureIds.ADAS_SLA_STATE, deger); }
    public int setBrakeFootSenseState(int deger) { return yaz(BYDAutoFeatureIds.ADAS_BRAKE_FOOT_SENSE_STATE, deger); }
}
