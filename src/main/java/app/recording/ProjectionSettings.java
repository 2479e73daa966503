/*
 * Immutable projection parameters: near, a value labelled ufuk and kept in result, a correction
 * factor and a mirror flag. PanoramaShader starts from (1, 0, 1, false). Equality and hashing
 * cover all four fields.
 */
package app.recording;

import app.torvetro.arac.byd.HashCombiner;
import text.HashUtils;

public final class ProjectionSettings {
    public final float correction;
    public final boolean mirror;
    public final float near;
    public final float result;

    /**
     * The order is near, result, correction, mirror; toString prints result as ufuk.
     */
    public ProjectionSettings(float near, float result, float correction, boolean mirror) {
        this.near = near;
        this.result = result;
        this.correction = correction;
        this.mirror = mirror;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProjectionSettings)) {
            return false;
        }
        ProjectionSettings that = (ProjectionSettings) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.near, that.near) != 0 || Float.compare(this.result, that.result) != 0 || Float.compare(this.correction, that.correction) != 0 || this.mirror != that.mirror) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from near times 31, folds in result and correction with multiplier 31, then adds
        // the mirror flag's hash.
        int near = Float.hashCode(this.near);
        int withResult = HashCombiner.hashCombineFloat(this.result, near * 31, 31);
        int withCorrection = HashCombiner.hashCombineFloat(this.correction, withResult, 31);
        return Boolean.hashCode(this.mirror) + withCorrection;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ayar(yakin=");
        sb.append(this.near);
        sb.append(", ufuk=");
        float f = this.result;
        sb.append(f);
        sb.append(", duzeltme=");
        float f2 = this.correction;
        sb.append(f2);
        sb.append(", ayna=");
        return HashUtils.appendBooleanAndFinish(sb, this.mirror, ")");
    }
}
