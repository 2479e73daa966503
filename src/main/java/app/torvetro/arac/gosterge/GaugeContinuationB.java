/*
 * Kotlin continuation holding saved state for a suspending GaugeAssistController call. Resuming
 * stores the outcome, sets the sign bit of suspendFlags and re-enters owner.setBydRecording with
 * this same object.
 */
package app.torvetro.arac.gosterge;

// setRegistration çağrısının askıya alma durumu.
public final class GaugeContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int savedLabel;
    public int savedIndex;
    public kotlinx.coroutines.Deferred flow;
    public String text;
    public Object value;
    public Object result;
    public int suspendFlags;

    public GaugeContinuationB(GaugeAssistController owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        suspendFlags = suspendFlags | Integer.MIN_VALUE;
        // Resumption always passes false as the first argument.
        return owner.setBydRecording(false, this);
    }

    public final GaugeAssistController owner;

}
