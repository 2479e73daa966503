/*
 * Resume object for BydMediaControl.pollLoop. On resumption it stores the incoming result, sets
 * the top bit of flags and re-enters pollLoop with itself. The public fields carry pollLoop's
 * locals across suspensions.
 */
package app.enginesound;

import android.content.Context;

/** BydMediaControl.pollLoop icin devam nesnesi. */
public final class GatewayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public final BydMediaControl owner;
    public Object result;
    public int flags;
    public GatewayContinuation(BydMediaControl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // The null first argument relies on pollLoop reading its state from this continuation.
        return owner.pollLoop(null, this);
    }

    public Context appContext;
    public MediaPrefs prefs;
    public BydMediaControl engine;
    public long timeoutMs, stepMs, endMs, startMs;
}
