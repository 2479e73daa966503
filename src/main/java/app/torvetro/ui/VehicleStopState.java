/*
 * Immutable value of an int angle and two floats, scale and roadScale, with a masked copy helper
 * and field-wise equality and hashing.
 */
package app.torvetro.ui;

import app.torvetro.arac.byd.HashCombiner;
import format.StringBuilders;

public final class VehicleStopState {
    public final int angle;
    public final float scale;
    public final float roadScale;

    /**
     * Defaults to scale 1, roadScale 1 and angle 0.
     */
    public VehicleStopState() {
        this(1.0f, 1.0f, 0);
    }

    /**
     * Parameter order is scale, roadScale, angle, which differs from copy's order of angle, scale,
     * roadScale.
     */
    public VehicleStopState(float f, float f2, int i) {
        this.angle = i;
        this.scale = f;
        this.roadScale = f2;
    }

    // Each set bit in mask keeps the matching value of the given state instead of the argument
    public static VehicleStopState copy(VehicleStopState state, int angle, float scale, float roadScale, int mask) {
        // Example: with state (angle 0, scale 1, roadScale 1), arguments (90, 2, 3) and mask 6,
        // the copy has angle 90, scale 1 and roadScale 1; mask 0 takes all three arguments.
        int newAngle = (mask & 1) != 0 ? state.angle : angle;
        float newScale = (mask & 2) != 0 ? state.scale : scale;
        float newRoadScale = (mask & 4) != 0 ? state.roadScale : roadScale;
        return new VehicleStopState(newScale, newRoadScale, newAngle);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleStopState)) {
            return false;
        }
        VehicleStopState vehicleStopState = (VehicleStopState) obj;
        // The floats are compared with Float.compare, so NaN matches NaN while 0.0f and -0.0f
        // differ.
        if (this.angle != vehicleStopState.angle) {
            return false;
        }
        if (Float.compare(this.scale, vehicleStopState.scale) != 0) {
            return false;
        }
        return Float.compare(this.roadScale, vehicleStopState.roadScale) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.roadScale) + HashCombiner.hashCombineFloat(this.scale, Integer.hashCode(this.angle) * 31, 31);
    }

    public final String toString() {
        return StringBuilders.appendTail(new StringBuilder("AracDurusu(aci=").append(this.angle).append(", olcek=").append(this.scale).append(", yoldaOlcek="), this.roadScale, ")");
    }
}
