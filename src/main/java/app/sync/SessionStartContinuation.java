/*
 * Keeps one key and the resume label while CloudSync.syncProfileSummary is suspended. On resume,
 * it stores the result and re-enters that static method with itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStartContinuation extends ContinuationImpl {
    public Object result;
    public String key;
    public int label;

    public SessionStartContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the high bit marks this continuation as resumed, following Kotlin's convention.
        this.label |= 0x80000000;
        CloudSync cloudSync = CloudSync.instance;
        return CloudSync.syncProfileSummary(this);
    }
}
