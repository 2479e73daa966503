/*
 * Suspension frame for ClipLoader.runLoop. Across suspensions it keeps a Context, the
 * PowerManager, a wake lock, a start time, and the store and uploader references that the loop
 * uses.
 */
package app.recording;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public PowerManager powerManager;
    public Object result;
    public int label;
    public ClipLoader savedOwner;
    public KlipUploader savedPeer;
    public ClipStore savedSource;
    public ItemStore savedResource;
    public PowerManager.WakeLock wakeLock;
    public long startMs;
    public final ClipLoader owner;

    public WakeLockContinuation(ClipLoader deviceSocketBroker, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = deviceSocketBroker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label, then re-enters runLoop with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.runLoop(null, this);
    }
}
