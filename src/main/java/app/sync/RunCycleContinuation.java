/*
 * Keeps a saved CloudSync and the resume label while its owner's runCycle is suspended. On resume,
 * it records the result and calls runCycle again with itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunCycleContinuation extends ContinuationImpl {
    public CloudSync saved;
    public Object result;
    public int label;
    public final CloudSync owner;

    public RunCycleContinuation(CloudSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The high bit tells runCycle this is a resume.
        label |= 0x80000000;
        return owner.runCycle(this);
    }
}
