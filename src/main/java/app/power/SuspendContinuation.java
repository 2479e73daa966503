package app.power;

import android.content.Context;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public FunctionHolder controller;

    public Context context;

    public final FunctionHolder host;

    public SuspendContinuation(FunctionHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.host = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and stores the result before re-entering host.execute with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        // The caller is given the resumed call's result, which may itself be the suspended marker.
        return this.host.execute(null, this);
    }
}
