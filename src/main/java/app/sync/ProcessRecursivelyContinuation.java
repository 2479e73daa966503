/*
 * Keeps the state of a suspended MediaUtilsKt.processRecursively call: a Function2 block, an item
 * list, the current index and a Function1 transform. When resumed, it stores the result and calls
 * processRecursively again with itself.
 */
package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.input.MediaUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class ProcessRecursivelyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function2 block;
    public List items;
    public int index;
    public Function1 transform;

    public ProcessRecursivelyContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the high bit marks this as a resume, so the callee does not treat it as a fresh
        // call.
        label |= 0x80000000;
        return MediaUtilsKt.processRecursively(null, null, null, this);
    }
}
