/*
 * Holds one immutable set of scan settings: keep Bluetooth on, vehicle search, search interval,
 * night mode with its start and end values, and an at-home flag. equals compares all seven fields.
 * hashCode runs them through the combiner helpers in field order with multiplier 31, and toString
 * prints each field under its label.
 */
package app.rssi.observer;

import app.torvetro.arac.byd.HashCombiner;
import hash.IntHashCombiner;
import text.HashUtils;

public final class ScanConfig {
    public final boolean keepBluetoothOn;
    public final boolean vehicleSearching;
    public final int searchIntervalSec;
    public final boolean nightMode;
    public final int nightStartMin;
    public final int nightEndMin;
    public final boolean atHome;

    public ScanConfig(boolean keepBluetoothOn, boolean vehicleSearching, int searchIntervalSec, boolean nightMode,
            int nightStartMin, int nightEndMin, boolean atHome) {
        this.keepBluetoothOn = keepBluetoothOn;
        this.vehicleSearching = vehicleSearching;
        this.searchIntervalSec = searchIntervalSec;
        this.nightMode = nightMode;
        this.nightStartMin = nightStartMin;
        this.nightEndMin = nightEndMin;
        this.atHome = atHome;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScanConfig)) return false;
        ScanConfig that = (ScanConfig) other;
        if (this.keepBluetoothOn != that.keepBluetoothOn) return false;
        if (this.vehicleSearching != that.vehicleSearching) return false;
        if (this.searchIntervalSec != that.searchIntervalSec) return false;
        if (this.nightMode != that.nightMode) return false;
        if (this.nightStartMin != that.nightStartMin) return false;
        if (this.nightEndMin != that.nightEndMin) return false;
        return this.atHome == that.atHome;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the seed is 38161 or 38347.
        int h = Boolean.hashCode(this.keepBluetoothOn) * 31;
        h = HashCombiner.hashCombineBoolean(h, 31, this.vehicleSearching);
        // searchIntervalSec is combined first, and its result feeds the nightMode step.
        h = HashCombiner.hashCombineBoolean(IntHashCombiner.combine(this.searchIntervalSec, h, 31), 31, this.nightMode);
        h = IntHashCombiner.combine(this.nightStartMin, h, 31);
        h = IntHashCombiner.combine(this.nightEndMin, h, 31);
        // atHome's hash is added last, without a further multiply.
        return Boolean.hashCode(this.atHome) + h;
    }

    @Override
    public final String toString() {
        // The last label, atHome and the closing parenthesis go to HashUtils.appendAndBuild
        // instead of being appended here.
        return HashUtils.appendAndBuild(new StringBuilder("Deger(btAcikTut=").append(this.keepBluetoothOn)
                .append(", aracArasin=").append(this.vehicleSearching).append(
                        ", aramaAralikSn=").append(this.searchIntervalSec)
                .append(", gece=").append(this.nightMode).append(
                        ", geceBasDk=").append(this.nightStartMin).append(", geceBitDk=").append(
                                this.nightEndMin).append(", evde="), this.atHome, ")");
    }
}
