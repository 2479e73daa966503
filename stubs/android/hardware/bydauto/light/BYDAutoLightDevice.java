package android.hardware.bydauto.light;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's light device (device type 1107): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoLightDevice extends AbsBYDAutoDevice {
    private static BYDAutoLightDevice ornek;

    private BYDAutoLightDevice() {
        super(1107, new int[] { BYDAutoFeatureIds.LIGHT_CMD_DOUBLE_FLASH_STATE, BYDAutoFeatureIds.LIGHT_PARKING_LIGHT, BYDAutoFeatureIds.LIGHT_LOW_BEAM, BYDAutoFeatureIds.LIGHT_HIGH_BEAM, BYDAutoFeatureIds.LIGHT_LEFT_TURN_SIGNAL_LIGHT, BYDAutoFeatureIds.LIGHT_RIGHT_TURN_SIGNAL_LIGHT, BYDAutoFeatureIds.LIGHT_FRONT_FOG, BYDAutoFeatureIds.LIGHT_REAR_FOG, BYDAutoFeatureIds.LIGHT_FOOT_LIGHT, BYDAutoFeatureIds.LIGHT_REVERSING_LIGHT_STATE, BYDAutoFeatureIds.LIGHT_CMD_STOP_LIGHT_STATE, BYDAutoFeatureIds.LIGHT_TURN_LIGHT_FLASH_STATE, BYDAutoFeatureIds.LIGHT_TURN_SIGNAL_LIGHT });
    }

    public static synchronized BYDAutoLightDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoLightDevice();
        return ornek;
    }

    public int getDoubleFlashLightState() { return oku(BYDAutoFeatureIds.LIGHT_CMD_DOUBLE_FLASH_STATE); }
    private static final int[] SIRA_getLightStatus = { BYDAutoFeatureIds.LIGHT_PARKING_LIGHT, BYDAutoFeatureIds.LIGHT_LOW_BEAM, BYDAutoFeatureIds.LIGHT_HIGH_BEAM, BYDAutoFeatureIds.LIGHT_LEFT_TURN_SIGNAL_LIGHT, BYDAutoFeatureIds.LIGHT_RIGHT_TURN_SIGNAL_LIGHT, BYDAutoFeatureIds.LIGHT_FRONT_FOG, BYDAutoFeatureIds.LIGHT_REAR_FOG, BYDAutoFeatureIds.LIGHT_FOOT_LIGHT };
    public int getLightStatus(int konum) { return oku(SIRA_getLightStatus, konum, 1); }
    public int getReversingLightState() { return oku(BYDAutoFeatureIds.LIGHT_REVERSING_LIGHT_STATE); }
    public int getStopLightState() { return oku(BYDAutoFeatureIds.LIGHT_CMD_STOP_LIGHT_STATE); }
    public int getTurnLightFlashState() { return oku(BYDAutoFeatureIds.LIGHT_TURN_LIGHT_FLASH_STATE); }
    public int getTurnLightState() { return oku(BYDAutoFeatureIds.LIGHT_TURN_SIGNAL_LIGHT); }
}
