/*
 * Video sink that lets a rate limiter choose which frames reach a renderer. Under a lock it also
 * logs per-frame samples into a fixed-size buffer.
 */
package app.recording;

import livekit.org.webrtc.VideoFrame;
import livekit.org.webrtc.VideoSink;

public final class SamplingVideoSink implements VideoSink {
    public final FrameRateLimiter gate;
    public final SampleRingBuffer settings;
    public final SurfaceRenderer sink;

    public SamplingVideoSink(FrameRateLimiter gate, SampleRingBuffer settings, SurfaceRenderer sink) {
        this.gate = gate;
        this.settings = settings;
        this.sink = sink;
    }

    @Override
    public final void onFrame(VideoFrame videoFrame) {
        FrameRateLimiter reportQueueManager = gate;
        SampleRingBuffer pendingUploadLimiter = settings;
        SurfaceRenderer singleLiveSink = sink;

        // The limiter is asked once per frame, before the lock, and its answer decides both the
        // forwarding and the recorded flag.
        boolean mark = reportQueueManager.tryAcquire(videoFrame.getTimestampNs());
        long timestampNs = videoFrame.getTimestampNs();
        long nanoTime = System.nanoTime();

        // This locks on the buffer so that the head index, the arrays and the enabled latch change
        // together. A frozen buffer takes no samples.
        synchronized (pendingUploadLimiter) {
            if (!pendingUploadLimiter.frozen) {
                // Long.MIN_VALUE means no frame has arrived yet, so the first frame's wall time
                // starts the delay window.
                if (pendingUploadLimiter.lastTimestamp == Long.MIN_VALUE) {
                    pendingUploadLimiter.lastTimestamp = nanoTime;
                }
                // Samples are only recorded once the initial delay has passed
                if (pendingUploadLimiter.enabled || nanoTime - pendingUploadLimiter.lastTimestamp >= pendingUploadLimiter.windowMs * 1000000L) {
                    // Once set, enabled stays true, so later frames skip the elapsed-time check.
                    // For example, with windowMs 500 recording starts 500000000 ns after the first
                    // frame.
                    pendingUploadLimiter.enabled = true;
                    int size = pendingUploadLimiter.head;
                    // When head reaches capacity, further samples are dropped and the arrays are
                    // never overwritten.
                    if (size < pendingUploadLimiter.capacity) {
                        pendingUploadLimiter.timestamps[size] = timestampNs;
                        pendingUploadLimiter.values[size] = nanoTime;
                        pendingUploadLimiter.flags[size] = mark;
                        pendingUploadLimiter.head = size + 1;
                    }
                }
            }
        }
        // Forwarding happens outside the lock, so a slow renderer does not hold up other writers
        // to the buffer.
        if (mark) {
            singleLiveSink.accept(videoFrame);
        }
    }
}
