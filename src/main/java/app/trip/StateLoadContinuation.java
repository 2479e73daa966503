/*
 * Continuation for a suspended TripMergeCache.load call. It keeps the cache, context, key, result
 * and state label, then re-enters load with itself.
 */
package app.trip;

import android.content.Context;

/** Askıya alınmış TripMergeCache.load çağrısını sürdürür. */
public final class StateLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TripMergeCache cache;
    public Context context;
    public String key;
    public Object result;
    public int label;

    public StateLoadContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then calls load with this continuation as its only non-null
        // argument.
        this.label |= Integer.MIN_VALUE;
        TripMergeCache instance = TripMergeCache.INSTANCE;
        return TripMergeCache.load(null, null, null, null, null, this);
    }
}
