/*
 * A pixel rectangle given by its left and top origin and its movement width and height. It maps
 * relative 0..1 positions to points inside that rectangle. Equality, hashing and text form cover
 * all four ints.
 */
package app.recording;

import app.climate.ui.ComposeHelpers;
import app.hashing.HashCombiner;

public final class MotionArea {
    public final int left;
    public final int top;
    public final int moveWidth;
    public final int moveHeight;

    public MotionArea(int left, int top, int moveWidth, int moveHeight) {
        this.left = left;
        this.top = top;
        this.moveWidth = moveWidth;
        this.moveHeight = moveHeight;
    }

    /** 0..1 aralığındaki göreli koordinatı alan içindeki piksel noktasına çevirir. */
    public final kotlin.Pair mapToPoint(float globalCenterX, float globalCenterY) {
        float clampedPan = MathUtils.clamp(globalCenterX, 0.0f, 1.0f);
        int height = (int) ((clampedPan * this.moveWidth) + this.left);
        float yMax = MathUtils.clamp(globalCenterY, 0.0f, 1.0f);
        return new kotlin.Pair(Integer.valueOf(height), Integer.valueOf((int) ((yMax * this.moveHeight) + this.top)));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MotionArea)) return false;
        MotionArea that = (MotionArea) o;
        if (this.left != that.left) return false;
        if (this.top != that.top) return false;
        if (this.moveWidth != that.moveWidth) return false;
        return this.moveHeight == that.moveHeight;
    }

    @Override
    public final int hashCode() {
        // The hash folds left, top, moveWidth and moveHeight with factor 31.
        int h = Integer.hashCode(left) * 31;
        int withTop = HashCombiner.mixInt(top, h, 31);
        int withWidth = HashCombiner.mixInt(moveWidth, withTop, 31);
        return Integer.hashCode(moveHeight) + withWidth;
    }

    @Override
    public final String toString() {
        // Prints as Alan(sol=..., ust=..., hareketEn=..., hareketBoy=...).
        StringBuilder sb = new StringBuilder("Alan(sol=");
        sb.append(left);
        sb.append(", ust=");
        sb.append(top);
        sb.append(", hareketEn=");
        sb.append(moveWidth);
        sb.append(", hareketBoy=");
        return ComposeHelpers.appendIntAndString(sb, moveHeight, ")");
    }
}
