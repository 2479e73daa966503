/*
 * Coroutine frame for RecognitionUploader.postWithRetry, with slots for a DeviceAuth, a callback,
 * a JSONObject, attempt and count numbers and a flag.
 */
package app.telemetry;

import app.transfer.DeviceAuth;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

public final class UploadContinuation extends ContinuationImpl {
    public Object state;
    public DeviceAuth auth;
    public Function0 callback;
    public JSONObject json;
    public int attempt;
    public int count;
    public boolean flag;
    public Object result;
    public int label;
    public final RecognitionUploader parent;

    public UploadContinuation(RecognitionUploader uploader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.parent = uploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every ordinary argument is passed as null, 0 or false, and the return value of
        // postWithRetry comes back unchanged.
        return this.parent.postWithRetry(null, null, 0, false, null, this);
    }
}
