/*
 * Keeps the locals of ControlDispatcher.releaseSlot across a suspension; resuming re-enters
 * releaseSlot with this object.
 */
package app.torvetro.arac.gosterge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the ControlDispatcher.releaseSlot coroutine.
public final class DisplaySuspendContinuation extends ContinuationImpl {
    public ControlDispatcher cachedState;
    public DisplaySession session;
    public Object result;
    public String sessionId;
    public final ControlDispatcher owner;
    public int resumeFlags;

    public DisplaySuspendContinuation(ControlDispatcher controlDispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = controlDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit tells releaseSlot it is being resumed rather than called fresh.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The arguments are passed as null; the resumed call depends on the state saved in this
        // object's fields.
        return this.owner.releaseSlot(null, null, this);
    }
}
