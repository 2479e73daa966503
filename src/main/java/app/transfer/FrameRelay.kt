package app.transfer

import java.util.concurrent.atomic.AtomicLong

/** Relays a feed's frames into a WebRTC video source (VideoFrameForwarder mode 0) and counts them. */
class FrameRelay {
    /** Frames relayed so far. */
    val callbackCount = AtomicLong()
}
