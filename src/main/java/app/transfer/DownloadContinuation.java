/*
 * The saved state for ClipTransferProvider.importClip across a suspension: request, target file
 * and completion callback. On resume, invokeSuspend stores the result, sets label's sign bit and
 * calls importClip again with this object and null arguments, so the fields here carry the real
 * state.
 */
package app.transfer;

import java.io.File;

public final class DownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadTarget request;
    public File target;
    public kotlin.jvm.functions.Function0 onComplete;
    public Object result;
    public int label;
    public final ClipTransferProvider owner;

    public DownloadContinuation(ClipTransferProvider provider, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.importClip(null, null, null, null, this);
    }
}
