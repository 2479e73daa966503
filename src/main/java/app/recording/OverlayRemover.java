/*
 * A coroutine body that detaches the overlay view owned by a RadiusCalculator. It returns Unit
 * when given an overlay and null when the overlay is null.
 */
package app.recording;

public final class OverlayRemover extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RadiusCalculator overlay;

    public OverlayRemover(RadiusCalculator overlay, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.overlay = overlay;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OverlayRemover(this.overlay, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OverlayRemover) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        RadiusCalculator caller = this.overlay;
        kotlin.Unit outcome;
        // Without an overlay the body does nothing and yields null rather than Unit.
        if (caller != null) {
            Object lock = caller.lock;
            removal:
            {
                kotlin.Pair pair;
                // The detached flag is checked and set under the overlay's lock, so only the first
                // of several removals builds and recycles the pending entry. Later ones leave the
                // labeled block at once.
                synchronized (lock) {
                    // Görünüm zaten ayrıldıysa yapılacak bir şey yok.
                    if (caller.detached) {
                        break removal;
                    }
                    pair = caller.buildEntry(caller.pendingState);
                    caller.detached = true;
                    // The pending state is cleared in the same locked step, so it is not reused
                    // after detaching.
                    caller.pendingState = 0;
                }
                // Recycling happens outside the lock, after the state has been captured.
                RadiusCalculator.recycle(pair);
                try {
                    // The view is removed only if it was attached. The finally block clears
                    // attached and resets the overlay even if removeViewImmediate throws.
                    if (caller.attached) {
                        caller.windowManager.removeViewImmediate(caller.overlayView);
                    }
                } finally {
                    caller.attached = false;
                    caller.reset();
                }
            }
            outcome = kotlin.Unit.INSTANCE;
        } else {
            outcome = null;
        }
        return outcome;
    }
}
