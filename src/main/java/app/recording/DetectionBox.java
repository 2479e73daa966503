/*
 * Immutable value for one detected object: a class id, a level, a confidence, the four edges of
 * its box and a track id. Equality and hashing use all eight ints, so two boxes match only when
 * every field matches. toString prints each field under a short label.
 */
package app.recording;

import app.climate.ui.ComposeHelpers;
import hashing.HashSteps;

public final class DetectionBox {
    public final int classId;
    public final int confidence;
    public final int level;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int trackId;

    /**
     * Parameter order differs from field order: level comes second and confidence third, so
     * positional callers must not swap them.
     */
    public DetectionBox(int classId, int level, int confidence, int left, int top, int right, int bottom, int trackId) {
        this.classId = classId;
        this.level = level;
        this.confidence = confidence;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.trackId = trackId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetectionBox)) {
            return false;
        }
        DetectionBox that = (DetectionBox) other;
        // Any single differing field, trackId included, makes two boxes unequal, so the same box
        // on two tracks counts as two values.
        if (this.classId != that.classId || this.level != that.level || this.confidence != that.confidence || this.left != that.left || this.top != that.top || this.right != that.right || this.bottom != that.bottom || this.trackId != that.trackId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int classId = Integer.hashCode(this.classId);
        // Starts from classId times 31 and folds in level, confidence, left, top, right and
        // bottom, in that order, through HashSteps.hashCombineInt with multiplier 31. Changing
        // this order changes every hash value but not equality.
        int withLevel = HashSteps.hashCombineInt(this.level, classId * 31, 31);
        int withConfidence = HashSteps.hashCombineInt(this.confidence, withLevel, 31);
        int withLeft = HashSteps.hashCombineInt(this.left, withConfidence, 31);
        int withTop = HashSteps.hashCombineInt(this.top, withLeft, 31);
        int withRight = HashSteps.hashCombineInt(this.right, withTop, 31);
        int withBottom = HashSteps.hashCombineInt(this.bottom, withRight, 31);
        // trackId's hash is added last, with no further multiply.
        return Integer.hashCode(this.trackId) + withBottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Kutu(sinif=");
        sb.append(this.classId);
        sb.append(", seviye=");
        sb.append(this.level);
        sb.append(", guven=");
        sb.append(this.confidence);
        sb.append(", sol=");
        sb.append(this.left);
        sb.append(", ust=");
        sb.append(this.top);
        sb.append(", sag=");
        sb.append(this.right);
        sb.append(", alt=");
        sb.append(this.bottom);
        sb.append(", kimlik=");
        // Hands trackId and the closing parenthesis to ComposeHelpers.appendIntAndFinish, which
        // yields the returned text.
        return ComposeHelpers.appendIntAndFinish(sb, this.trackId, ")");
    }
}
