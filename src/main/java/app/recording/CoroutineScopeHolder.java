package app.recording;

/**
 * Stores the given reference as is. It has no other state.
 */
public final class CoroutineScopeHolder implements androidx.media3.transformer.Transformer.Listener {

    public final kotlinx.coroutines.Deferred continuation;

    public CoroutineScopeHolder(kotlinx.coroutines.Deferred continuation) {
        this.continuation = continuation;
    }
}
