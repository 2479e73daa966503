/*
 * Immutable pair of a weather condition and a drive mode, with value-style equals, hashCode and
 * toString.
 */
package app.dashboard;

import app.dashboard.DriveMode;

public final class RoadCondition {
    public final DriveMode driveMode;
    public final WeatherCondition weather;

    public RoadCondition(final WeatherCondition weather, final DriveMode driveMode) {
        super();
        this.weather = weather;
        this.driveMode = driveMode;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoadCondition)) {
            return false;
        }
        final RoadCondition other = (RoadCondition) o;
        final WeatherCondition weather = other.weather;
        // Both fields are compared with ==, by identity, so two distinct but equivalent field
        // objects make the conditions unequal.
        if (this.weather != weather) {
            return false;
        }
        return this.driveMode == other.driveMode;
    }

    @Override
    public final int hashCode() {
        final WeatherCondition weather = this.weather;
        // The hash is 31 × the weather hash plus the drive mode hash, with null fields counting as
        // 0. It agrees with equals because identical fields have identical hashes.
        final int hash = (weather == null ? 0 : weather.hashCode()) * 31;
        final DriveMode driveMode = this.driveMode;
        return hash + (driveMode != null ? driveMode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "YolKosulu(hava=" + this.weather + ", mod=" + this.driveMode + ")";
    }
}
