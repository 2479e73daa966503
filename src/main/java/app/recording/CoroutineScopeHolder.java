package app.recording;

/**
 * Stores the given reference as is. It has no other state.
 */
public final class CoroutineScopeHolder implements t2.g0_2.e_2 {

    public final Y3.r_2 continuation;

    public CoroutineScopeHolder(Y3.r_2 continuation) {
        this.continuation = continuation;
    }
}
