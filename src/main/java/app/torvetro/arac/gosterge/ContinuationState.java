/*
 * Keeps the suspended state of ControlDispatcher.openProjection as a Kotlin continuation, with its
 * locals in label, result, data, source and target. On resumption, invokeSuspend stores the
 * result, sets label's sign bit and calls openProjection again with itself.
 */
package app.torvetro.arac.gosterge;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Object result;
    public Object data;
    public Ref.ObjectRef source;
    public LaunchRequest target;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        ControlDispatcher controlDispatcher = ControlDispatcher.instance;
        return ControlDispatcher.openProjection(null, this);
    }
}
