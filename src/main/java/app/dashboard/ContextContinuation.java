/*
 * Holds resumption state for WidgetUpdater.syncStatus. When the suspended call resumes,
 * invokeSuspend stores the result and sets the top bit of label (Integer.MIN_VALUE). It then
 * re-enters syncStatus with a null first argument and this object as its continuation.
 */
package app.dashboard;

import android.content.Context;

public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final WidgetUpdater service;

    public ContextContinuation(final WidgetUpdater service, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.service.syncStatus(null, this);
    }
}
