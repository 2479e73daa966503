package android.hardware.bydauto.engine;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's engine device (device type 1104): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoEngineDevice extends AbsBYDAutoDevice {
    private static BYDAutoEngineDevice ornek;

    private BYDAutoEngineDevice() {
        super(1104, new int[] { BYDAutoFeatureIds.ENGINE_POWER, BYDAutoFeatureIds.ENGINE_SPEED });
    }

    public static synchronized BYDAutoEngineDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoEngineDevice();
        return ornek;
    }

    public double getEnginePower() { return okuCift(BYDAutoFeatureIds.ENGINE_POWER); }
    public int getEngineSpeed() { return oku(BYDAutoFeatureIds.ENGINE_SPEED); }
}
