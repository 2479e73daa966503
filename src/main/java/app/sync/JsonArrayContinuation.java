/*
 * Keeps the locals of a suspended CloudSync.flushPending call: a JSON array, an index and a count,
 * two strings and a key iterator. When resumed, it stores the result, marks itself as resumed and
 * re-enters flushPending.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import org.json.JSONArray;

public final class JsonArrayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public JSONArray array;
    public int index;
    public String kind;
    public String value;
    public int count;
    public Iterator keys;

    public JsonArrayContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The high bit set here is how flushPending knows this continuation is a resume and not a
        // new call.
        label |= 0x80000000;
        CloudSync cloudSync = CloudSync.instance;
        return CloudSync.flushPending(this);
    }
}
