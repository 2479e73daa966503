/*
 * Keeps the suspended locals of CdrAppStatusManager.syncStatus between suspension points; on
 * resumption, invokeSuspend stores the result and calls syncStatus again with this same object.
 */
package app.recording;

import android.content.Context;

public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex client;
    public String endpoint;
    public boolean forceRefresh;
    public Object result;
    public int state;
    public Context context;
    public String sessionToken;
    public long startTime;

    public ContextContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit follows the Kotlin coroutine convention that tells syncStatus it is
        // resuming this frame rather than starting a new call.
        this.state |= Integer.MIN_VALUE;
        CdrAppStatusManager cdrAppStatusManager = CdrAppStatusManager.INSTANCE;
        return CdrAppStatusManager.syncStatus(this);
    }
}
