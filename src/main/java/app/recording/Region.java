/*
 * Immutable float rectangle given by its left and top corner, a width kept in result, and a
 * height, with value equality over all four.
 */
package app.recording;

import app.torvetro.arac.byd.HashCombiner;
import hashing.HashSteps;

public final class Region {
    public final float height;
    public final float left;
    public final float result;
    public final float top;

    /**
     * x becomes left, y becomes top and width becomes result; toString shows them as x, y, en and
     * boy.
     */
    public Region(float x, float y, float width, float height) {
        this.left = x;
        this.top = y;
        this.result = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Region)) {
            return false;
        }
        Region that = (Region) other;
        // Float.compare makes NaN fields equal to each other and 0.0f unequal to -0.0f, matching
        // the Float.hashCode values used in hashCode.
        if (Float.compare(this.left, that.left) != 0 || Float.compare(this.top, that.top) != 0 || Float.compare(this.result, that.result) != 0 || Float.compare(this.height, that.height) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from left times 31, folds in top and width with multiplier 31, and adds
        // height's hash last.
        int left = Float.hashCode(this.left);
        int hashCombineFloat = HashCombiner.hashCombineFloat(this.top, left * 31, 31);
        int hashCombineFloat2 = HashCombiner.hashCombineFloat(this.result, hashCombineFloat, 31);
        return Float.hashCode(this.height) + hashCombineFloat2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bolge(x=");
        sb.append(this.left);
        sb.append(", y=");
        sb.append(this.top);
        sb.append(", en=");
        float f = this.result;
        sb.append(f);
        sb.append(", boy=");
        return HashSteps.appendFloatAndFinish(sb, this.height, ")");
    }
}
