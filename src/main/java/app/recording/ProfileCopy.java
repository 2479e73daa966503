/*
 * Immutable copy profile made of a height, an int labelled bitHizi and a flag labelled aac, with
 * equality and hashing over all three.
 */
package app.recording;

import hashing.HashSteps;
import text.HashUtils;

public final class ProfileCopy {
    public final boolean full;
    public final int height;
    public final int result;

    /**
     * The second argument lands in result, which toString shows as bitHizi.
     */
    public ProfileCopy(int height, int result, boolean full) {
        this.height = height;
        this.result = result;
        this.full = full;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileCopy)) {
            return false;
        }
        ProfileCopy that = (ProfileCopy) other;
        if (this.height != that.height || this.result != that.result || this.full != that.full) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int height = Integer.hashCode(this.height);
        // Starts from height times 31, folds in result with multiplier 31, then adds the flag's
        // hash.
        int withResult = HashSteps.hashCombineInt(this.result, height * 31, 31);
        return Boolean.hashCode(this.full) + withResult;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KopyaProfili(yukseklik=");
        sb.append(this.height);
        sb.append(", bitHizi=");
        sb.append(this.result);
        sb.append(", aac=");
        return HashUtils.appendBooleanAndFinish(sb, this.full, ")");
    }
}
