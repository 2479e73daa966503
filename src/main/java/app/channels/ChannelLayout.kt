package app.channels

import app.lazy.quadrantRect
import app.recording.RectBounds

/** Where a camera channel lies in the detection frame (relative 0..1 bounds), as the zone mask lays them out. */
object ChannelLayout {
    /**
     * Channel 1..4's quarter of a four-camera (split) frame, or the whole frame for channel 1 of a
     * single camera; null for a channel the frame does not have.
     */
    fun boundsFor(channel: Int, split: Boolean): RectBounds? = quadrantRect(channel, split)
}
