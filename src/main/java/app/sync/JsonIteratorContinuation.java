/*
 * Carries one JSON entry, a key iterator and the resume label across suspensions of
 * CloudSync.sendTrips on its owner. Each resume stores the result and calls sendTrips again with
 * this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import org.json.JSONObject;

public final class JsonIteratorContinuation extends ContinuationImpl {
    public final CloudSync owner;
    public Object result;
    public int label;
    public JSONObject entry;
    public Iterator keys;

    public JsonIteratorContinuation(CloudSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the high bit lets sendTrips recognise this continuation as a resume under
        // Kotlin's coroutine convention.
        label |= 0x80000000;
        CloudSync cloudSync = owner;
        return cloudSync.sendTrips(null, this);
    }
}
