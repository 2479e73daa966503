/*
 * Immutable value pairing a channel number with a horizontal position, with value-based equality
 * and hashing.
 */
package app.recording;

public final class ChannelPosition {

    public final int channel;

    public final float horizontal;

    public ChannelPosition(float horizontal, int channel) {
        this.channel = channel;
        this.horizontal = horizontal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelPosition)) {
            return false;
        }
        ChannelPosition that = (ChannelPosition) other;
        if (this.channel != that.channel) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and tells 0.0f and -0.0f apart, which keeps
        // equals consistent with hashCode.
        return Float.compare(this.horizontal, that.horizontal) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.channel);
        // Mixes the channel and the position in the usual 31-multiplier way, so equal objects
        // always produce equal hashes.
        return Float.hashCode(this.horizontal) + (result * 31);
    }

    @Override
    public final String toString() {
        return "Yer(kanal=" + this.channel + ", yatay=" + this.horizontal + ")";
    }
}
