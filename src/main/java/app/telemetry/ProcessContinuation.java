/*
 * Coroutine frame for RecognitionUploader.uploadSummary with fields for an item and a
 * SummaryBatch. Resuming stores the result, sets label's top bit and re-enters uploadSummary on
 * parent.
 */
package app.telemetry;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public RecognitionUploader receiver;
    public UploadItem item;
    public SummaryBatch keyMapper;
    public Object result;
    public int label;
    public final RecognitionUploader parent;

    public ProcessContinuation(RecognitionUploader uploader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.parent = uploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result of that call is returned unchanged.
        return this.parent.uploadSummary(null, this);
    }
}
