/*
 * Holds the suspended state of ApiClient.execute between resumptions. label tracks the resume
 * point and result carries the value the coroutine is resumed with.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.trip.AppPreferences;

import android.content.Context;

public final class ContinuationWrapper extends ContinuationImpl {
    public ApiClient resultHolder;
    public Context context;
    public AppPreferences preferences;
    public Object result;
    public int label;
    public final ApiClient this$0;

    public ContinuationWrapper(ApiClient apiClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits. It then hands this object back to
        // execute with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
