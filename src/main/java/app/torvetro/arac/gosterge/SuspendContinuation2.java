/*
 * Continuation state for a suspending GaugeAssistController.sendCommand call. When resumed, it
 * stores the result, sets the high bit of resumeFlags and re-enters sendCommand, passing null, 0
 * and itself.
 */
package app.torvetro.arac.gosterge;

/**
 * Kotlin Continuation implementation for suspend functions
 */
public final class SuspendContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final GaugeAssistController owner;
    public int label;
    public Object result;
    public int resumeFlags;

    public SuspendContinuation2(GaugeAssistController owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= 0x80000000;
        return owner.sendCommand(null, 0L, this);
    }
}
