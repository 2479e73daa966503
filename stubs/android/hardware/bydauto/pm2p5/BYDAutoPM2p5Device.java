package android.hardware.bydauto.pm2p5;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's pm2p5 device (device type 1109): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoPM2p5Device extends AbsBYDAutoDevice {
    private static BYDAutoPM2p5Device ornek;

    private BYDAutoPM2p5Device() {
        super(1109, new int[] { BYDAutoFeatureIds.PM2P5_VALUE_IN, BYDAutoFeatureIds.PM2P5_VALUE_OUT });
    }

    public static synchronized BYDAutoPM2p5Device getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoPM2p5Device();
        return ornek;
    }

    /** PM2.5: iç ve dış değer. */
    public int[] getPM2p5Value() { return new int[] { oku(BYDAutoFeatureIds.PM2P5_VALUE_IN), oku(BYDAutoFeatureIds.PM2P5_VALUE_OUT) }; }
}
