/*
 * Carries the suspension state of RssiSourceB.openObserverFor. When resumed, it stores the
 * incoming value, sets the sign bit of label and calls openObserverFor again with itself and two
 * 0L arguments. savedOwner, savedFirst and savedSecond are never assigned in this class.
 */
package app.rssi.source;

// Resumes RssiSourceB.openObserverFor; holds the values saved across suspension.
public final class SourceUContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RssiSourceB savedOwner;
    public long savedFirst;
    public final RssiSourceB owner;
    public int label;
    public long savedSecond;
    public Object result;

    public SourceUContinuation(RssiSourceB owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openObserverFor(0L, 0L, this);
    }
}
