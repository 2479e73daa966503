package android.hardware.bydauto.safetybelt;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's safetybelt device (device type 1112): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoSafetyBeltDevice extends AbsBYDAutoDevice {
    private static BYDAutoSafetyBeltDevice ornek;

    private BYDAutoSafetyBeltDevice() {
        super(1112, new int[] { BYDAutoFeatureIds.SAFETYBELT_PASSENGER_STATUS });
    }

    public static synchronized BYDAutoSafetyBeltDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoSafetyBeltDevice();
        return ornek;
    }

    private static final int[] SIRA_getPassengerStatus = { BYDAutoFeatureIds.SAFETYBELT_PASSENGER_STATUS };
    public int getPassengerStatus(int konum) { return oku(SIRA_getPassengerStatus, konum, 1); }
}
