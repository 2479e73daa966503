/*
 * Bridges a Media3 Transformer export to coroutines by completing the held Deferred when the
 * export ends. Code awaiting it resumes with Unit on success or throws the ExportException on
 * failure.
 */
package app.recording;

public final class CoroutineScopeHolder implements androidx.media3.transformer.Transformer.Listener {

    /**
     * The field is declared as Deferred, but both callbacks cast it to CompletableDeferred, so
     * anything else passed in throws ClassCastException.
     */
    public final kotlinx.coroutines.Deferred continuation;

    public CoroutineScopeHolder(kotlinx.coroutines.Deferred continuation) {
        this.continuation = continuation;
    }

    /** The export finished: the waiting sink completes. */
    @Override
    public void onCompleted(androidx.media3.transformer.Composition composition, androidx.media3.transformer.ExportResult exportResult) {
        ((kotlinx.coroutines.CompletableDeferred) continuation).complete(kotlin.Unit.INSTANCE);
    }

    /** The export failed: the waiting sink fails with the export's error. */
    @Override
    public void onError(androidx.media3.transformer.Composition composition, androidx.media3.transformer.ExportResult exportResult,
            androidx.media3.transformer.ExportException exportException) {
        ((kotlinx.coroutines.CompletableDeferred) continuation).completeExceptionally(exportException);
    }
}
