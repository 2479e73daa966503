package android.hardware.bydauto.statistic;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's statistic device (device type 1116): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoStatisticDevice extends AbsBYDAutoDevice {
    private static BYDAutoStatisticDevice ornek;

    private BYDAutoStatisticDevice() {
        super(1116, new int[] { BYDAutoFeatureIds.STATISTIC_ELEC_PERCENTAGE_VALUE, BYDAutoFeatureIds.STATISTIC_REMAINING_BATTERY_POWER, BYDAutoFeatureIds.STATISTIC_ELEC_DRIVING_RANGE_VALUE, BYDAutoFeatureIds.STATISTIC_TOTAL_MILEAGE_VALUE, BYDAutoFeatureIds.STATISTIC_LAST_ELEC_CON_PHM_VALUE, BYDAutoFeatureIds.STATISTIC_TOTAL_ELEC_CON_PHM_VALUE, BYDAutoFeatureIds.STATISTIC_INSTANT_ELEC_CON_VALUE, BYDAutoFeatureIds.STATISTIC_MILEAGE_TRIP_A, BYDAutoFeatureIds.STATISTIC_MILEAGE_TRIP_B, BYDAutoFeatureIds.STATISTIC_MILEAGE_TOTAL, BYDAutoFeatureIds.STATISTIC_TOTAL_ELEC_CON_VALUE, BYDAutoFeatureIds.STATISTIC_FUEL_PERCENTAGE_VALUE, BYDAutoFeatureIds.STATISTIC_FUEL_DRIVING_RANGE_VALUE, BYDAutoFeatureIds.STATISTIC_TOTAL_FUEL_CON_PHM_VALUE, BYDAutoFeatureIds.STATISTIC_LAST_FUEL_CON_PHM_VALUE, BYDAutoFeatureIds.STATISTIC_INSTANT_FUEL_CON_VALUE, BYDAutoFeatureIds.STATISTIC_EV_MILEAGE_VALUE, BYDAutoFeatureIds.STATISTIC_HEV_MILEAGE_VALUE, BYDAutoFeatureIds.STATISTIC_SOC_BATTERY_PERCENTAGE, BYDAutoFeatureIds.STATISTIC_TOTAL_FUEL_CON_VALUE });
    }

    public static synchronized BYDAutoStatisticDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoStatisticDevice();
        return ornek;
    }

    public double getElecPercentageValue() { return okuCift(BYDAutoFeatureIds.STATISTIC_ELEC_PERCENTAGE_VALUE); }
    public int getRemainingBatteryPower() { return oku(BYDAutoFeatureIds.STATISTIC_REMAINING_BATTERY_POWER); }
    public int getElecDrivingRangeValue() { return oku(BYDAutoFeatureIds.STATISTIC_ELEC_DRIVING_RANGE_VALUE); }
    public int getTotalMileageValue() { return oku(BYDAutoFeatureIds.STATISTIC_TOTAL_MILEAGE_VALUE); }
    public double getLastElecConPHMValue() { return okuCift(BYDAutoFeatureIds.STATISTIC_LAST_ELEC_CON_PHM_VALUE); }
    public double getTotalElecConPHMValue() { return okuCift(BYDAutoFeatureIds.STATISTIC_TOTAL_ELEC_CON_PHM_VALUE); }
    public double getInstantElecConValue() { return okuCift(BYDAutoFeatureIds.STATISTIC_INSTANT_ELEC_CON_VALUE); }
    private static final int[] SIRA_getMileageNumber = { BYDAutoFeatureIds.STATISTIC_MILEAGE_TRIP_A, BYDAutoFeatureIds.STATISTIC_MILEAGE_TRIP_B, BYDAutoFeatureIds.STATISTIC_MILEAGE_TOTAL };
    public int getMileageNumber(int konum) { return oku(SIRA_getMileageNumber, konum, 0); }
    public double getTotalElecConValue() { return okuCift(BYDAutoFeatureIds.STATISTIC_TOTAL_ELEC_CON_VALUE); }
    public int getFuelPercentageValue() { return oku(BYDAutoFeatureIds.STATISTIC_FUEL_PERCENTAGE_VALUE); }
    public int getFuelDrivingRangeValue() { return oku(BYDAutoFeatureIds.STATISTIC_FUEL_DRIVING_RANGE_VALUE); }
    public double getTotalFuelConPHMValue() { return okuCift(BYDAutoFeatureIds.STATISTIC_TOTAL_FUEL_CON_PHM_VALUE); }
    public double getLastFuelConPHMValue() { return okuCift(BYDAutoFeatureIds.STATISTIC_LAST_FUEL_CON_PHM_VALUE); }
    public double getInstantFuelConValue() { return okuCift(BYDAutoFeatureIds.STATISTIC_INSTANT_FUEL_CON_VALUE); }
    public int getEVMileageValue() { return oku(BYDAutoFeatureIds.STATISTIC_EV_MILEAGE_VALUE); }
    public int getHEVMileageValue() { return oku(BYDAutoFeatureIds.STATISTIC_HEV_MILEAGE_VALUE); }
    public double getSOCBatteryPercentage() { return okuCift(BYDAutoFeatureIds.STATISTIC_SOC_BATTERY_PERCENTAGE); }
    public double getTotalFuelConValue() { return okuCift(BYDAutoFeatureIds.STATISTIC_TOTAL_FUEL_CON_VALUE); }
}
