/*
 * Holds a Ref.ObjectRef and the resume label across suspensions of its owner's runArchive. Each
 * resume stores the result and calls runArchive again with this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class RunArchiveContinuation extends ContinuationImpl {
    public Ref.ObjectRef ref;
    public Object result;
    public int label;
    public final CloudSync owner;

    public RunArchiveContinuation(CloudSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The high bit marks this continuation as resumed.
        label |= 0x80000000;
        return owner.runArchive(this);
    }
}
