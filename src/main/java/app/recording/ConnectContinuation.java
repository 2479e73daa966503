/*
 * Suspension frame for ContentLocal.connect. It keeps a count, a Context and a name across
 * suspensions, so connect can use them again after it resumes.
 */
package app.recording;

import android.content.Context;

public final class ConnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Integer count;
    public Context context;
    public Object result;
    public int label;
    public String name;
    public final ContentLocal owner;

    public ConnectContinuation(ContentLocal contentLocal, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = contentLocal;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label and re-enters connect through this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.connect(null, null, null, this);
    }
}
