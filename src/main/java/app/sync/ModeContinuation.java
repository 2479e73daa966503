/*
 * Keeps one name and the resume label while CloudSync.sendUndoRequest is suspended. On resume, it
 * records the result and re-enters that static method with itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String name;

    public ModeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The high bit tells the callee this continuation is being resumed.
        label |= 0x80000000;
        CloudSync cloudSync = CloudSync.instance;
        return CloudSync.sendUndoRequest(false, this);
    }
}
