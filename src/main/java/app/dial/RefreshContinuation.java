/*
 * Continuation object that re-enters BannerKind.refresh through watchdogRules when resumed, after
 * storing the resumed value in result.
 */
package app.dial;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object source;
    public g4.a_2 refreshState;
    public Object result;
    public int label;
    public final BannerKind watchdogRules;

    public RefreshContinuation(final BannerKind watchdogRules, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.watchdogRules = watchdogRules;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets the sign bit and leaves the rest of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.watchdogRules.refresh(null, this);
    }
}
