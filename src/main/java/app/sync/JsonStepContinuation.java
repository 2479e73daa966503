/*
 * Keeps a saved CloudSync, a Trip and a JSON object while CloudSync.attachRoute is suspended. On
 * resume, it records the result and calls attachRoute on its owner again with this object.
 */
package app.sync;

import app.trip.Trip;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONObject;

public final class JsonStepContinuation extends ContinuationImpl {
    public final CloudSync owner;
    public Object result;
    public int label;
    public CloudSync saved;
    public Trip kind;
    public JSONObject json;

    public JsonStepContinuation(CloudSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The high bit marks this continuation as resumed rather than newly passed in.
        label |= 0x80000000;
        CloudSync cloudSync = owner;
        return cloudSync.attachRoute(null, null, this);
    }
}
