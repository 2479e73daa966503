/*
 * Coroutine frame for RecognitionUploader.sendOverviewBatch, with fields for a batch, an item, a
 * timeout, a TextStateHolder and a start time.
 */
package app.telemetry;

import app.kayit.TextStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeoutContinuation extends ContinuationImpl {
    public RecognitionUploader receiver;
    public UploadBatch batch;
    public UploadItem item;
    public Long timeoutMs;
    public TextStateHolder stateHolder;
    public long startedAt;
    public Object result;
    public int label;
    public final RecognitionUploader parent;

    public TimeoutContinuation(RecognitionUploader uploader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.parent = uploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming records the result, sets label's top bit and returns sendOverviewBatch's own
        // result, called with null and this frame.
        return this.parent.sendOverviewBatch(null, this);
    }
}
