package android.hardware.bydauto.bodywork;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;
import android.hardware.bydauto.StandInCar;

/** Stand-in for the car SDK's bodywork device (device type 1102): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoBodyworkDevice extends AbsBYDAutoDevice {
    private static BYDAutoBodyworkDevice ornek;

    private BYDAutoBodyworkDevice() {
        super(1102, new int[] { BYDAutoFeatureIds.BODYWORK_LEFT_HAND_FRONT_DOOR, BYDAutoFeatureIds.BODYWORK_RIGHT_HAND_FRONT_DOOR, BYDAutoFeatureIds.BODYWORK_LEFT_HAND_REAR_DOOR, BYDAutoFeatureIds.BODYWORK_RIGHT_HAND_REAR_DOOR, BYDAutoFeatureIds.BODYWORK_HOOD, BYDAutoFeatureIds.BODYWORK_LUGGAGE_DOOR, BYDAutoFeatureIds.BODYWORK_POWER_LEVEL, BYDAutoFeatureIds.BODYWORK_WINDOW_LEFT_FRONT, BYDAutoFeatureIds.BODYWORK_WINDOW_RIGHT_FRONT, BYDAutoFeatureIds.BODYWORK_WINDOW_LEFT_REAR, BYDAutoFeatureIds.BODYWORK_WINDOW_RIGHT_REAR, BYDAutoFeatureIds.BODYWORK_WINDOW_MOON_ROOF, BYDAutoFeatureIds.BODYWORK_WINDOW_SUNSHADE_PANEL, BYDAutoFeatureIds.BODYWORK_MOON_ROOF_CONFIG, BYDAutoFeatureIds.BODYWORK_MOON_ROOF_STATE, BYDAutoFeatureIds.BODYWORK_ALARM_STATE, BYDAutoFeatureIds.BODYWORK_AUTO_SYSTEM_STATE, BYDAutoFeatureIds.BODYWORK_BATTERY_CAPACITY, BYDAutoFeatureIds.BODYWORK_STEERING_WHEEL_ANGLE, BYDAutoFeatureIds.BODYWORK_STEERING_WHEEL_SPEED, BYDAutoFeatureIds.BODYWORK_RAIN_CLOSE_WINDOW, BYDAutoFeatureIds.BODYWORK_AUTO_TYPE, BYDAutoFeatureIds.BODYWORK_AUTO_MODEL_NAME, BYDAutoFeatureIds.BODYWORK_ENERGY_TYPE, BYDAutoFeatureIds.BODYWORK_AUTO_VIN });
    }

    public static synchronized BYDAutoBodyworkDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoBodyworkDevice();
        return ornek;
    }

    private static final int[] SIRA_getDoorState = { BYDAutoFeatureIds.BODYWORK_LEFT_HAND_FRONT_DOOR, BYDAutoFeatureIds.BODYWORK_RIGHT_HAND_FRONT_DOOR, BYDAutoFeatureIds.BODYWORK_LEFT_HAND_REAR_DOOR, BYDAutoFeatureIds.BODYWORK_RIGHT_HAND_REAR_DOOR, BYDAutoFeatureIds.BODYWORK_HOOD, BYDAutoFeatureIds.BODYWORK_LUGGAGE_DOOR };
    public int getDoorState(int konum) { return oku(SIRA_getDoorState, konum, 1); }
    public int getPowerLevel() { return oku(BYDAutoFeatureIds.BODYWORK_POWER_LEVEL); }
    private static final int[] SIRA_getWindowOpenPercent = { BYDAutoFeatureIds.BODYWORK_WINDOW_LEFT_FRONT, BYDAutoFeatureIds.BODYWORK_WINDOW_RIGHT_FRONT, BYDAutoFeatureIds.BODYWORK_WINDOW_LEFT_REAR, BYDAutoFeatureIds.BODYWORK_WINDOW_RIGHT_REAR, BYDAutoFeatureIds.BODYWORK_WINDOW_MOON_ROOF, BYDAutoFeatureIds.BODYWORK_WINDOW_SUNSHADE_PANEL };
    public int getWindowOpenPercent(int konum) { return oku(SIRA_getWindowOpenPercent, konum, 1); }
    public int getWindowOpenPercentLeftFront() { return oku(BYDAutoFeatureIds.BODYWORK_WINDOW_LEFT_FRONT); }
    public int getWindowOpenPercentRightFront() { return oku(BYDAutoFeatureIds.BODYWORK_WINDOW_RIGHT_FRONT); }
    public int getWindowOpenPercentLeftRear() { return oku(BYDAutoFeatureIds.BODYWORK_WINDOW_LEFT_REAR); }
    public int getWindowOpenPercentRightRear() { return oku(BYDAutoFeatureIds.BODYWORK_WINDOW_RIGHT_REAR); }
    public int getWindowOpenPercenMoonRoof() { return oku(BYDAutoFeatureIds.BODYWORK_WINDOW_MOON_ROOF); }
    public int getWindowOpenPercentPanel() { return oku(BYDAutoFeatureIds.BODYWORK_WINDOW_SUNSHADE_PANEL); }
    public int getMoonRoofConfig() { return oku(BYDAutoFeatureIds.BODYWORK_MOON_ROOF_CONFIG); }
    public int getMoonRoofState() { return oku(BYDAutoFeatureIds.BODYWORK_MOON_ROOF_STATE); }
    public int getAlarmState() { return oku(BYDAutoFeatureIds.BODYWORK_ALARM_STATE); }
    public int getAutoSystemState() { return oku(BYDAutoFeatureIds.BODYWORK_AUTO_SYSTEM_STATE); }
    public double getBatteryCapacity() { return okuCift(BYDAutoFeatureIds.BODYWORK_BATTERY_CAPACITY); }
    private static final int[] SIRA_getSteeringWheelValue = { BYDAutoFeatureIds.BODYWORK_STEERING_WHEEL_ANGLE, BYDAutoFeatureIds.BODYWORK_STEERING_WHEEL_SPEED };
    public int getSteeringWheelValue(int konum) { return oku(SIRA_getSteeringWheelValue, konum, 1); }
    public int getRainCloseWindow() { return oku(BYDAutoFeatureIds.BODYWORK_RAIN_CLOSE_WINDOW); }
    public int getAutoType() { return oku(BYDAutoFeatureIds.BODYWORK_AUTO_TYPE); }
    public int getAutoModelName() { return oku(BYDAutoFeatureIds.BODYWORK_AUTO_MODEL_NAME); }
    public int getEnergyType() { return oku(BYDAutoFeatureIds.BODYWORK_ENERGY_TYPE); }
    /** Şasi numarası; yoksa null. */
    public String getAutoVIN() { Object v = StandInCar.get(BYDAutoFeatureIds.BODYWORK_AUTO_VIN); return v instanceof String ? (String) v : null; }
    /** The same chassis number under the name the licence fingerprint reads first. */
    public String getRealAutoVIN() { return getAutoVIN(); }
}
