package android.hardware.bydauto.tyre;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's tyre device (device type 1117): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoTyreDevice extends AbsBYDAutoDevice {
    private static BYDAutoTyreDevice ornek;

    private BYDAutoTyreDevice() {
        super(1117, new int[] { BYDAutoFeatureIds.TYRE_PRESSURE_VALUE_LEFT_FRONT, BYDAutoFeatureIds.TYRE_PRESSURE_VALUE_RIGHT_FRONT, BYDAutoFeatureIds.TYRE_PRESSURE_VALUE_LEFT_REAR, BYDAutoFeatureIds.TYRE_PRESSURE_VALUE_RIGHT_REAR });
    }

    public static synchronized BYDAutoTyreDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoTyreDevice();
        return ornek;
    }

    private static final int[] SIRA_getTyrePressureValue = { BYDAutoFeatureIds.TYRE_PRESSURE_VALUE_LEFT_FRONT, BYDAutoFeatureIds.TYRE_PRESSURE_VALUE_RIGHT_FRONT, BYDAutoFeatureIds.TYRE_PRESSURE_VALUE_LEFT_REAR, BYDAutoFeatureIds.TYRE_PRESSURE_VALUE_RIGHT_REAR };
    public int getTyrePressureValue(int konum) { return oku(SIRA_getTyrePressureValue, konum, 1); }
}
