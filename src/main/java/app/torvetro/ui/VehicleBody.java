/*
 * Immutable value of four floats (rear, front, halfWidth and roof), with equality, hashing and a
 * text form over all four.
 */
package app.torvetro.ui;

import app.torvetro.arac.byd.HashCombiner;
import format.StringBuilders;

public final class VehicleBody {
    public final float rear;
    public final float front;
    public final float halfWidth;
    public final float roof;

    public VehicleBody(float f, float f2, float f3, float f4) {
        this.rear = f;
        this.front = f2;
        this.halfWidth = f3;
        this.roof = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleBody)) {
            return false;
        }
        // Float.compare is used, so NaN equals NaN and 0.0f differs from -0.0f, unlike with ==.
        VehicleBody vehicleBody = (VehicleBody) obj;
        if (Float.compare(this.rear, vehicleBody.rear) != 0) {
            return false;
        }
        if (Float.compare(this.front, vehicleBody.front) != 0) {
            return false;
        }
        if (Float.compare(this.halfWidth, vehicleBody.halfWidth) != 0) {
            return false;
        }
        return Float.compare(this.roof, vehicleBody.roof) == 0;
    }

    public final int hashCode() {
        // Folds rear, front and halfWidth through HashCombiner, passing 31 each time, then adds
        // roof's hash. It uses the same fields as equals, and Float.hashCode agrees with
        // Float.compare on NaN and signed zero.
        return Float.hashCode(this.roof) + HashCombiner.hashCombineFloat(this.halfWidth, HashCombiner.hashCombineFloat(this.front, Float.hashCode(this.rear) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AracGovdesi(arka=");
        sb.append(this.rear);
        sb.append(", on=");
        sb.append(this.front);
        sb.append(", yarimEn=");
        sb.append(this.halfWidth);
        sb.append(", tavan=");
        // appendTail receives the builder, roof and the closing text, and its result is the
        // returned string.
        return StringBuilders.appendTail(sb, this.roof, ")");
    }
}
