package android.hardware.bydauto.energy;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's energy device (device type 1006): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoEnergyDevice extends AbsBYDAutoDevice {
    private static BYDAutoEnergyDevice ornek;

    private BYDAutoEnergyDevice() {
        super(1006, new int[] { BYDAutoFeatureIds.ENERGY_MODE, BYDAutoFeatureIds.ENERGY_STATE, BYDAutoFeatureIds.ENERGY_OPERATION_MODE, BYDAutoFeatureIds.ENERGY_POWER_GENERATION_STATE, BYDAutoFeatureIds.ENERGY_POWER_GENERATION_VALUE, BYDAutoFeatureIds.ENERGY_ROAD_SURFACE_MODE });
    }

    public static synchronized BYDAutoEnergyDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoEnergyDevice();
        return ornek;
    }

    public int getEnergyMode() { return oku(BYDAutoFeatureIds.ENERGY_MODE); }
    public int getEnergyState() { return oku(BYDAutoFeatureIds.ENERGY_STATE); }
    public int getOperationMode() { return oku(BYDAutoFeatureIds.ENERGY_OPERATION_MODE); }
    public int getPowerGenerationState() { return oku(BYDAutoFeatureIds.ENERGY_POWER_GENERATION_STATE); }
    public double getPowerGenerationValue() { return okuCift(BYDAutoFeatureIds.ENERGY_POWER_GENERATION_VALUE); }
    public int getRoadSurfaceMode() { return oku(BYDAutoFeatureIds.ENERGY_ROAD_SURFACE_MODE); }
    public int setEnergyMode(int deger) { return yaz(BYDAutoFeatureIds.ENERGY_MODE, deger); }
}
