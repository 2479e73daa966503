/*
 * Groups a format, an orientation and optional bitrate and timeout values. The boxed Integer and
 * Long fields can hold null when no value is set, so callers must check before unboxing.
 */
package app.recording;

public final class StreamSettings {
    public final ModelCheckResult format;
    public final ChannelPosition orientation;
    public final Integer bitrate;
    public final Long timeoutMs;

    public StreamSettings(ModelCheckResult format, ChannelPosition orientation, Integer bitrate, Long timeoutMs) {
        this.format = format;
        this.orientation = orientation;
        this.bitrate = bitrate;
        this.timeoutMs = timeoutMs;
    }

    public final Integer getBitrate() {
        return this.bitrate;
    }

    public final Long getTimeoutMs() {
        return this.timeoutMs;
    }

    public final ModelCheckResult getFormat() {
        return this.format;
    }

    public final ChannelPosition getOrientation() {
        return this.orientation;
    }
}
