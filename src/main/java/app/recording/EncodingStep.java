/*
 * Immutable pairing of a CodecInfo encoder with two flags that toString prints as tam and yazilim.
 * equals and hashCode cover all three fields.
 */
package app.recording;

import app.torvetro.arac.byd.HashCombiner;
import text.HashUtils;

public final class EncodingStep {
    public final CodecInfo encoder;

    /**
     * The second argument is stored in result and the third in fps; toString labels them tam and
     * yazilim.
     */
    public EncodingStep(CodecInfo encoder, boolean result, boolean fps) {
        this.encoder = encoder;
        this.result = result;
        this.fps = fps;
    }

    public final CodecInfo getEncoder() {
        return this.encoder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncodingStep)) {
            return false;
        }
        EncodingStep that = (EncodingStep) other;
        // The encoder is compared by reference, so two distinct CodecInfo objects make the steps
        // unequal even if they describe the same codec.
        if (this.encoder != that.encoder || this.result != that.result || this.fps != that.fps) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls encoder.hashCode(), so a step built with a null encoder cannot be hashed.
        int encoder = this.encoder.hashCode();
        int result = HashCombiner.hashCombineBoolean(encoder * 31, 31, this.result);
        return Boolean.hashCode(this.fps) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Basamak(kodlayici=");
        sb.append(this.encoder);
        sb.append(", tam=");
        boolean z = this.result;
        sb.append(z);
        sb.append(", yazilim=");
        return HashUtils.appendBooleanAndFinish(sb, this.fps, ")");
    }

    public final boolean fps;
    public final boolean result;
}
