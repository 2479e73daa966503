package android.hardware.bydauto.ac;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's ac device (device type 1100): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoAcDevice extends AbsBYDAutoDevice {
    private static BYDAutoAcDevice ornek;

    private BYDAutoAcDevice() {
        super(1100, new int[] { BYDAutoFeatureIds.AC_START_STATE, BYDAutoFeatureIds.AC_WIND_LEVEL, BYDAutoFeatureIds.AC_DEFROST_STATE_FRONT, BYDAutoFeatureIds.AC_DEFROST_STATE_REAR, BYDAutoFeatureIds.AC_TEMPERATURE_MAIN, BYDAutoFeatureIds.AC_TEMPERATURE_DEPUTY, BYDAutoFeatureIds.AC_TEMPERATURE_REAR, BYDAutoFeatureIds.AC_TEMP_OUT, BYDAutoFeatureIds.AC_WIND_DIRECTION, BYDAutoFeatureIds.AC_WIND_MODE, BYDAutoFeatureIds.AC_WIND_MODE_NUM, BYDAutoFeatureIds.AC_CYCLE_MODE, BYDAutoFeatureIds.AC_COMPRESSOR_MODE, BYDAutoFeatureIds.AC_TEMPERATURE_CONTROL_MODE, BYDAutoFeatureIds.AC_VENTILATION_STATE, BYDAutoFeatureIds.AC_AUTO_CLEAN_AIR_STATE, BYDAutoFeatureIds.AC_QUICK_CLEAN_AIR_STATE, BYDAutoFeatureIds.AC_TEMPERATURE_UNIT });
    }

    public static synchronized BYDAutoAcDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoAcDevice();
        return ornek;
    }

    public int getAcStartState() { return oku(BYDAutoFeatureIds.AC_START_STATE); }
    public int getAcWindLevel() { return oku(BYDAutoFeatureIds.AC_WIND_LEVEL); }
    private static final int[] SIRA_getAcDefrostState = { BYDAutoFeatureIds.AC_DEFROST_STATE_FRONT, BYDAutoFeatureIds.AC_DEFROST_STATE_REAR };
    public int getAcDefrostState(int konum) { return oku(SIRA_getAcDefrostState, konum, 1); }
    private static final int[] SIRA_getTemprature = { BYDAutoFeatureIds.AC_TEMPERATURE_MAIN, BYDAutoFeatureIds.AC_TEMPERATURE_DEPUTY, BYDAutoFeatureIds.AC_TEMPERATURE_REAR, BYDAutoFeatureIds.AC_TEMP_OUT };
    public int getTemprature(int konum) { return oku(SIRA_getTemprature, konum, 1); }
    public int getAcWindDirection() { return oku(BYDAutoFeatureIds.AC_WIND_DIRECTION); }
    public int getAcWindMode() { return oku(BYDAutoFeatureIds.AC_WIND_MODE); }
    public int getAcWindModeNum() { return oku(BYDAutoFeatureIds.AC_WIND_MODE_NUM); }
    public int getAcCycleMode() { return oku(BYDAutoFeatureIds.AC_CYCLE_MODE); }
    public int getAcCompressorMode() { return oku(BYDAutoFeatureIds.AC_COMPRESSOR_MODE); }
    public int getAcTemperatureControlMode() { return oku(BYDAutoFeatureIds.AC_TEMPERATURE_CONTROL_MODE); }
    public int getAcVentilationState() { return oku(BYDAutoFeatureIds.AC_VENTILATION_STATE); }
    public int getAutoCleanAirState() { return oku(BYDAutoFeatureIds.AC_AUTO_CLEAN_AIR_STATE); }
    public int getQuickCleanAirState() { return oku(BYDAutoFeatureIds.AC_QUICK_CLEAN_AIR_STATE); }
    public int getTemperatureUnit() { return oku(BYDAutoFeatureIds.AC_TEMPERATURE_UNIT); }
    /** Klimayı çalıştırır (bölge bağımsız değişkeni yok sayılır). */
    public int start(int bolge) { return yaz(BYDAutoFeatureIds.AC_START_STATE, 1); }
    public int stop(int bolge) { return yaz(BYDAutoFeatureIds.AC_START_STATE, 0); }
    public int setAcWindLevel(int bolge, int deger) { return yaz(BYDAutoFeatureIds.AC_WIND_LEVEL, deger); }
    public int setAcWindMode(int bolge, int deger) { return yaz(BYDAutoFeatureIds.AC_WIND_MODE, deger); }
    public int setAcCycleMode(int bolge, int deger) { return yaz(BYDAutoFeatureIds.AC_CYCLE_MODE, deger); }
    public int setAcCompressorMode(int bolge, int deger) { return yaz(BYDAutoFeatureIds.AC_COMPRESSOR_MODE, deger); }
    public int setAcTemperatureControlMode(int bolge, int deger) { return yaz(BYDAutoFeatureIds.AC_TEMPERATURE_CONTROL_MODE, deger); }
    public int setAcVentilationState(int bolge, int deger) { return yaz(BYDAutoFeatureIds.AC_VENTILATION_STATE, deger); }
    /** Buğu çözücü: alan 1 ön, 2 arka. */
    public int setAcDefrostState(int bolge, int alan, int deger) { return yaz(SIRA_getAcDefrostState, alan, 1, deger); }
    /** Hedef sıcaklık; değer getTemprature(bolge)'nin ölçeğinde, birim yok sayılır. */
    public int setAcTemperature(int bolge, int deger, int kip, int birim) { return yaz(SIRA_getTemprature, bolge, 1, deger); }
    public int setAcRemoteCtrlTime(int deger) { return yaz(BYDAutoFeatureIds.AC_REMOTE_CTRL_TIME, deger); }
}
