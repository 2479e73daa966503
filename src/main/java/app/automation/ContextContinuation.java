/*
 * Continuation object for AppRepository.openContext. invokeSuspend records the resumed value, sets
 * the sign bit of label and calls openContext again on the repository given to the constructor,
 * passing itself as the continuation.
 */
package app.automation;

import android.content.Context;

/**
 * Continuation for {@link AppRepository#openContext}.
 */
public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppRepository repository;
    public Context context;
    public AutomationRule request;
    public String name;
    public Object result;
    public int label;
    public final AppRepository item;

    public ContextContinuation(AppRepository appService, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.item = appService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All four leading arguments are null; only this continuation object is handed on.
        return this.item.openContext(null, null, null, null, this);
    }
}
