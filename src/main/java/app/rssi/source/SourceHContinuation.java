/*
 * Carries the suspension state of RssiSourceB.openObserver. When resumed, it stores the incoming
 * value, sets the sign bit of label and calls openObserver again with itself and 0L. savedOwner
 * and savedFirst are never assigned in this class.
 */
package app.rssi.source;

// Resumes RssiSourceB.openObserver; holds the values saved across suspension.
public final class SourceHContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RssiSourceB savedOwner;
    public long savedFirst;
    public final RssiSourceB owner;
    public int label;
    public Object result;

    public SourceHContinuation(RssiSourceB owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openObserver(0L, this);
    }
}
