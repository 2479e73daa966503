/*
 * Kotlin continuation holding saved state for a suspending GaugeAssistController call. Resuming
 * stores the outcome, sets the sign bit of suspendFlags and re-enters owner.repairBydView with
 * this same object.
 */
package app.torvetro.arac.gosterge;

// refreshCurrentView çağrısının askıya alma durumu.
public final class GaugeContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public GaugeAssistController capturedOwner;
    public kotlinx.coroutines.Deferred capturedFlow;
    public int savedLabel;
    public int savedIndex;
    public Object result;
    public int suspendFlags;

    public GaugeContinuationA(GaugeAssistController owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // The sign bit is set on every resume, before control goes back to repairBydView.
        suspendFlags = suspendFlags | Integer.MIN_VALUE;
        return owner.repairBydView(this);
    }

    public final GaugeAssistController owner;

}
