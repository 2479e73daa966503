package app.support;

import app.recording.ModifierExtensions;

/**
 * Keeps the locals and resume point of ModifierExtensions.execute while it is suspended.
 */
public final class ServiceContinuation extends G3.c_2 {
    public O3.c_2 callback;
    public O3.e_2 flow;
    public O3.c_2 next;
    public int index;
    public long startTime;
    public Object result;
    public int label;

    public ServiceContinuation(E3.d_2 continuation) {
        super(continuation);
    }

    // Stores the result, flags the resumed state and re-enters the suspend function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The real state travels in this continuation. The other arguments are unused on resume.
        return ModifierExtensions.execute(null, null, null, this);
    }
}
