package app.recording;

public final class OverlayRemover extends G3.j_2 implements O3.e_2 {
    public final RadiusCalculator overlay;

    public OverlayRemover(RadiusCalculator overlay, E3.d_2 continuation) {
        super(2, continuation);
        this.overlay = overlay;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new OverlayRemover(this.overlay, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OverlayRemover) create((Y3.z_2) scope, (E3.d_2) continuation)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        RadiusCalculator caller = this.overlay;
        A3.o_2 outcome;
        // A null overlay yields null rather than the unit value.
        if (caller != null) {
            Object lock = caller.lock;
            removal:
            {
                A3.h_2 pair;
                // Checking and setting detached under the lock makes any later run a no-op;
                // pendingState is read and cleared in the same step.
                synchronized (lock) {
                    // Görünüm zaten ayrıldıysa yapılacak bir şey yok.
                    if (caller.detached) {
                        break removal;
                    }
                    pair = caller.buildEntry(caller.pendingState);
                    caller.detached = true;
                    caller.pendingState = 0;
                }
                // Recycling and view removal run outside the lock.
                RadiusCalculator.recycle(pair);
                try {
                    // removeViewImmediate is only called on an attached view; the finally resets
                    // state even when it throws.
                    if (caller.attached) {
                        caller.windowManager.removeViewImmediate(caller.overlayView);
                    }
                } finally {
                    caller.attached = false;
                    caller.reset();
                }
            }
            outcome = A3.o_2.a;
        } else {
            outcome = null;
        }
        return outcome;
    }
}
