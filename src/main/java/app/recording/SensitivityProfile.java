/*
 * Immutable detection thresholds: a general confidence, a confidence for crop boxes, a single-hit
 * confidence and a pixel threshold. A fixed repeat value of 2 is included in the hash and text.
 */
package app.recording;

import misc.HashMixer;

public final class SensitivityProfile {

    public final float confidence;

    public final int pixelThreshold;

    public final float cropConfidence;

    public final float singleHit;

    /**
     * The parameter order is confidence, cropConfidence, singleHit, pixelThreshold, which differs
     * from the field order. The three floats can be swapped without a compile error.
     */
    public SensitivityProfile(float confidence, float cropConfidence, float singleHit, int pixelThreshold) {
        this.confidence = confidence;
        this.pixelThreshold = pixelThreshold;
        this.cropConfidence = cropConfidence;
        this.singleHit = singleHit;
    }

    /** FrameProcessor's name for {@link #cropConfidence}: the threshold for boxes from the eyelash (channel) crop. */
    public final float getLashConfidence() {
        return this.cropConfidence;
    }

    /** FrameProcessor's name for {@link #singleHit}: the confidence at which a new moving track notifies at once. */
    public final float getNotifyConfidence() {
        return this.singleHit;
    }

    public final int getPixelThreshold() {
        return this.pixelThreshold;
    }

    public final int hashCode() {
        // The constant 2 is folded in between pixelThreshold and cropConfidence. It holds no
        // field, so every profile contributes the same value there.
        return Float.hashCode(this.singleHit) + app.torvetro.arac.byd.HashCombiner.hashCombineFloat(this.cropConfidence, HashMixer.combine(2, HashMixer.combine(this.pixelThreshold, Float.hashCode(this.confidence) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HassasiyetProfili(guven=");
        sb.append(this.confidence);
        sb.append(", pikselEsigi=");
        sb.append(this.pixelThreshold);
        // The repeat count is printed as the literal 2 and is not read from any field.
        sb.append(", tekrar=2, kirpikGuven=");
        sb.append(this.cropConfidence);
        sb.append(", tekVurus=");
        return HashMixer.finishFloat(sb, this.singleHit, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensitivityProfile)) {
            return false;
        }
        SensitivityProfile sensitivityProfile = (SensitivityProfile) obj;
        // Float.compare makes NaN equal to NaN and 0.0 different from -0.0, consistent with
        // Float.hashCode.
        return Float.compare(this.confidence, sensitivityProfile.confidence) == 0 && this.pixelThreshold == sensitivityProfile.pixelThreshold && Float.compare(this.cropConfidence, sensitivityProfile.cropConfidence) == 0 && Float.compare(this.singleHit, sensitivityProfile.singleHit) == 0;
    }
}
