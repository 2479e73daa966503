/*
 * Holds the suspended locals of the owner's suspend method between suspension points.
 * invokeSuspend stores the resumed value, sets the sign bit of resumeFlags and re-enters the
 * owner's method with this continuation, so the method can continue from its saved state.
 */
package app.torvetro.arac.gosterge;

// Continuation state for GaugeAssistController.setTrafficMode.
public final class IconType extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int savedCount;
    public int savedIndex;
    public Object savedValue;
    public int resumeFlags;
    public Object savedResult;
    public String savedTag;
    public kotlinx.coroutines.Deferred savedFlow;
    public final GaugeAssistController owner;

    public IconType(GaugeAssistController owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // In the Kotlin coroutine pattern, the sign bit tells the re-entered method that it is
        // resuming rather than being called fresh.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.setBydTrafficRemoved(false, this);
    }
}
