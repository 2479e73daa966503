/*
 * Saves the state of a suspended FrameGrabber.grabFrame call; on resumption it records the result
 * and re-enters grabFrame with itself.
 */
package app.recording;

public final class ContinuationWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FrameGrabber store;
    public BitGrid region;
    public int state;
    public final FrameGrabber grabber;

    public Object result;
    public boolean forceRefresh;

    public ContinuationWrapper(FrameGrabber frameGrabber, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.grabber = frameGrabber;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders, because the resumed call reads its real
        // state from this continuation.
        return this.grabber.grabFrame(null, false, this);
    }
}
