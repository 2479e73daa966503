package android.hardware.bydauto.wiper;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's wiper device (device type 1118): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoWiperDevice extends AbsBYDAutoDevice {
    private static BYDAutoWiperDevice ornek;

    private BYDAutoWiperDevice() {
        super(1118, new int[] { BYDAutoFeatureIds.WIPER_RELAY_STATE, BYDAutoFeatureIds.WIPER_RESET_STATE, BYDAutoFeatureIds.WIPER_SENSITIVITY });
    }

    public static synchronized BYDAutoWiperDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoWiperDevice();
        return ornek;
    }

    public int getWindscreenWiperRelayState() { return oku(BYDAutoFeatureIds.WIPER_RELAY_STATE); }
    private static final int[] SIRA_getWindscreenWiperResetState = { BYDAutoFeatureIds.WIPER_RESET_STATE };
    public int getWindscreenWiperResetState(int konum) { return oku(SIRA_getWindscreenWiperResetState, konum, 0); }
    public int getWindscreenWiperSensitivity() { return oku(BYDAutoFeatureIds.WIPER_SENSITIVITY); }
}
