/*
 * Keeps a saved CloudSync and the resume label while its owner's uploadSample is suspended. On
 * resume, it records the result and calls uploadSample again with this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadSampleContinuation extends ContinuationImpl {
    public CloudSync saved;
    public Object result;
    public int label;
    public final CloudSync owner;

    public UploadSampleContinuation(CloudSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the high bit tells uploadSample this is a resume, not a new call.
        label |= 0x80000000;
        CloudSync cloudSync = owner;
        return cloudSync.uploadSample(null, this);
    }
}
