/*
 * Holds the state of CameraFrameManager.stopAll across suspensions, such as an iterator and a
 * Handler, so the method can resume where it left off.
 */
package app.recording;

import android.os.Handler;

import java.util.Iterator;

public final class PollingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public CameraFrameManager poller;
    public Handler handler;
    public Object result;
    public int flags;
    public final CameraFrameManager owner;

    public PollingContinuation(CameraFrameManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is the int sign bit, set before stopAll is re-entered with this continuation.
        flags |= 0x80000000;
        return this.owner.stopAll(null, this);
    }
}
