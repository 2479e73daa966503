package android.hardware.bydauto.radar;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's radar device (device type 1111): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoRadarDevice extends AbsBYDAutoDevice {
    private static BYDAutoRadarDevice ornek;

    private BYDAutoRadarDevice() {
        super(1111, new int[] { BYDAutoFeatureIds.RADAR_OBSTACLE_DISTANCES, BYDAutoFeatureIds.RADAR_PROBE_STATES, BYDAutoFeatureIds.RADAR_REVERSE_RADAR_SWITCH_STATE });
    }

    public static synchronized BYDAutoRadarDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoRadarDevice();
        return ornek;
    }

    public int[] getAllRadarObstacleDistances() { return okuDizi(BYDAutoFeatureIds.RADAR_OBSTACLE_DISTANCES); }
    public int[] getAllRadarProbeStates() { return okuDizi(BYDAutoFeatureIds.RADAR_PROBE_STATES); }
    public int getReverseRadarSwitchState() { return oku(BYDAutoFeatureIds.RADAR_REVERSE_RADAR_SWITCH_STATE); }
}
