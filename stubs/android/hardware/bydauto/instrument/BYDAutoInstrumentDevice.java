package android.hardware.bydauto.instrument;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's instrument device (device type 1106): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoInstrumentDevice extends AbsBYDAutoDevice {
    private static BYDAutoInstrumentDevice ornek;

    private BYDAutoInstrumentDevice() {
        super(1106, new int[] { BYDAutoFeatureIds.INSTRUMENT_2IN1_FAULT_NORMAL_INDICATOR, BYDAutoFeatureIds.INSTRUMENT_ABS_FAULT_WARNING_LIGHT, BYDAutoFeatureIds.INSTRUMENT_AVERAGE_SPEED, BYDAutoFeatureIds.INSTRUMENT_BRAKE_SYS_FAULT_LIGHT_STATE, BYDAutoFeatureIds.INSTRUMENT_CHARGE_POWER, BYDAutoFeatureIds.INSTRUMENT_CURRENT_JOURNEY_DRIVE_MILEAGE, BYDAutoFeatureIds.INSTRUMENT_CURRENT_JOURNEY_DRIVE_TIME, BYDAutoFeatureIds.INSTRUMENT_DIRECTION_INFO, BYDAutoFeatureIds.INSTRUMENT_DISCHARGE_ELEC_ENERGY, BYDAutoFeatureIds.INSTRUMENT_DRIVE_POWER_LIMIT_INDICATOR_STATE, BYDAutoFeatureIds.INSTRUMENT_ECO_INDICATOR_STATE, BYDAutoFeatureIds.INSTRUMENT_ESP_FAIL_WARN_LIGHT_COLOR, BYDAutoFeatureIds.INSTRUMENT_ESP_FAIL_WARN_LIGHT_STATE, BYDAutoFeatureIds.INSTRUMENT_ENERGY_FEEDBACK, BYDAutoFeatureIds.INSTRUMENT_LAST_50KM_POWER_CONSUME, BYDAutoFeatureIds.INSTRUMENT_ODOMETER_DISPLAY, BYDAutoFeatureIds.INSTRUMENT_OUT_CAR_TEMPERATURE, BYDAutoFeatureIds.INSTRUMENT_POWER_SYS_FAIL_WARN_LIGHT_STATE, BYDAutoFeatureIds.INSTRUMENT_SAFETY_BELT_STATUS, BYDAutoFeatureIds.INSTRUMENT_DD_MAIN_SAFETYBELT_STATE, BYDAutoFeatureIds.INSTRUMENT_PASSENGER_SAFETYBELT_STATE, BYDAutoFeatureIds.INSTRUMENT_SPORT_INDICATOR_STATE, BYDAutoFeatureIds.INSTRUMENT_STEERING_SYS_FAIL_WARN_LIGHT_STATE, BYDAutoFeatureIds.INSTRUMENT_WHEEL_PRESSURE_RIGHT_FRONT, BYDAutoFeatureIds.INSTRUMENT_WHEEL_PRESSURE_RIGHT_REAR, BYDAutoFeatureIds.INSTRUMENT_WHEEL_PRESSURE_LEFT_FRONT, BYDAutoFeatureIds.INSTRUMENT_WHEEL_PRESSURE_LEFT_REAR, BYDAutoFeatureIds.INSTRUMENT_WHEEL_TEMPERATURE_RIGHT_FRONT, BYDAutoFeatureIds.INSTRUMENT_WHEEL_TEMPERATURE_RIGHT_REAR, BYDAutoFeatureIds.INSTRUMENT_WHEEL_TEMPERATURE_LEFT_FRONT, BYDAutoFeatureIds.INSTRUMENT_WHEEL_TEMPERATURE_LEFT_REAR });
    }

    public static synchronized BYDAutoInstrumentDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoInstrumentDevice();
        return ornek;
    }

    public int get2in1FaultNormalIndicator() { return oku(BYDAutoFeatureIds.INSTRUMENT_2IN1_FAULT_NORMAL_INDICATOR); }
    public int getABSFaultWarningLight() { return oku(BYDAutoFeatureIds.INSTRUMENT_ABS_FAULT_WARNING_LIGHT); }
    public double getAverageSpeed() { return okuCift(BYDAutoFeatureIds.INSTRUMENT_AVERAGE_SPEED); }
    public int getBrakeSysFaultLightState() { return oku(BYDAutoFeatureIds.INSTRUMENT_BRAKE_SYS_FAULT_LIGHT_STATE); }
    public double getChargePower() { return okuCift(BYDAutoFeatureIds.INSTRUMENT_CHARGE_POWER); }
    public double getCurrentJourneyDriveMileage() { return okuCift(BYDAutoFeatureIds.INSTRUMENT_CURRENT_JOURNEY_DRIVE_MILEAGE); }
    public int getCurrentJourneyDriveTime() { return oku(BYDAutoFeatureIds.INSTRUMENT_CURRENT_JOURNEY_DRIVE_TIME); }
    public int getDirectionInfo() { return oku(BYDAutoFeatureIds.INSTRUMENT_DIRECTION_INFO); }
    public double getDischargeElecEnergy() { return okuCift(BYDAutoFeatureIds.INSTRUMENT_DISCHARGE_ELEC_ENERGY); }
    public int getDrivePowerLimitIndicatorState() { return oku(BYDAutoFeatureIds.INSTRUMENT_DRIVE_POWER_LIMIT_INDICATOR_STATE); }
    public int getECOIndicatorState() { return oku(BYDAutoFeatureIds.INSTRUMENT_ECO_INDICATOR_STATE); }
    public int getESPFailWarnLightColor() { return oku(BYDAutoFeatureIds.INSTRUMENT_ESP_FAIL_WARN_LIGHT_COLOR); }
    public int getESPFailWarnLightState() { return oku(BYDAutoFeatureIds.INSTRUMENT_ESP_FAIL_WARN_LIGHT_STATE); }
    public int getEnergyFeedback() { return oku(BYDAutoFeatureIds.INSTRUMENT_ENERGY_FEEDBACK); }
    public double getLast50KmPowerConsume() { return okuCift(BYDAutoFeatureIds.INSTRUMENT_LAST_50KM_POWER_CONSUME); }
    public int getOdometerDisplay() { return oku(BYDAutoFeatureIds.INSTRUMENT_ODOMETER_DISPLAY); }
    public int getOutCarTemperature() { return oku(BYDAutoFeatureIds.INSTRUMENT_OUT_CAR_TEMPERATURE); }
    public int getPowerSysFailWarnLightState() { return oku(BYDAutoFeatureIds.INSTRUMENT_POWER_SYS_FAIL_WARN_LIGHT_STATE); }
    public int getSafetyBeltStatus() { return oku(BYDAutoFeatureIds.INSTRUMENT_SAFETY_BELT_STATUS); }
    private static final int[] SIRA_getSafetyBeltStatus = { BYDAutoFeatureIds.INSTRUMENT_DD_MAIN_SAFETYBELT_STATE, BYDAutoFeatureIds.INSTRUMENT_PASSENGER_SAFETYBELT_STATE };
    public int getSafetyBeltStatus(int konum) { return oku(SIRA_getSafetyBeltStatus, konum, 1); }
    public int getSportIndicatorState() { return oku(BYDAutoFeatureIds.INSTRUMENT_SPORT_INDICATOR_STATE); }
    public int getSteeringSYSFailWarnLightState() { return oku(BYDAutoFeatureIds.INSTRUMENT_STEERING_SYS_FAIL_WARN_LIGHT_STATE); }
    private static final int[] SIRA_getWheelPressure = { BYDAutoFeatureIds.INSTRUMENT_WHEEL_PRESSURE_RIGHT_FRONT, BYDAutoFeatureIds.INSTRUMENT_WHEEL_PRESSURE_RIGHT_REAR, BYDAutoFeatureIds.INSTRUMENT_WHEEL_PRESSURE_LEFT_FRONT, BYDAutoFeatureIds.INSTRUMENT_WHEEL_PRESSURE_LEFT_REAR };
    public int getWheelPressure(int konum) { return oku(SIRA_getWheelPressure, konum, 1); }
    private static final int[] SIRA_getWheelTemperature = { BYDAutoFeatureIds.INSTRUMENT_WHEEL_TEMPERATURE_RIGHT_FRONT, BYDAutoFeatureIds.INSTRUMENT_WHEEL_TEMPERATURE_RIGHT_REAR, BYDAutoFeatureIds.INSTRUMENT_WHEEL_TEMPERATURE_LEFT_FRONT, BYDAutoFeatureIds.INSTRUMENT_WHEEL_TEMPERATURE_LEFT_REAR };
    public int getWheelTemperature(int konum) { return oku(SIRA_getWheelTemperature, konum, 1); }
}
