package app.recording;

/**
 * Stores the given reference as is. It has no other state.
 */
public final class CoroutineScopeHolder implements androidx.media3.transformer.Transformer.Listener {

    public final Y3.r_2 continuation;

    public CoroutineScopeHolder(Y3.r_2 continuation) {
        this.continuation = continuation;
    }
}
