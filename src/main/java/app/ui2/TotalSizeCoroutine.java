/*
 * A coroutine body that calls removeOrphans on each RecordingStore from the captured ItemStore and
 * adds up the counts returned. A store whose call throws adds 0 and the loop goes on, so stores
 * returning 3, an error and 4 give 7. Only a failure outside the per-store call, such as in
 * getStores, the iteration or a cast, turns the whole result into a failure. The Integer total or
 * the failure is returned boxed through ResultBox.box, and the body runs once without suspending.
 */
package app.ui2;

import app.recording.ItemStore;
import app.recording.RecordingStore;
import kotlin.Result.Failure;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import results.ResultKt;

import java.util.Iterator;

public final class TotalSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final ItemStore recordings;

    public TotalSizeCoroutine(ItemStore recordings, Continuation continuation) {
        super(2, continuation);
        this.recordings = recordings;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TotalSizeCoroutine copy = new TotalSizeCoroutine(recordings, continuation);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TotalSizeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ItemStore recordings = this.recordings;
        Object obj2;
        try {
            Iterator iterator = recordings.getStores().iterator();
            int i = 0;
            while (iterator.hasNext()) {
                // Each element is cast to RecordingStore, and a different type fails the whole sum
                // through the outer catch.
                RecordingStore store = (RecordingStore) iterator.next();
                Object obj4;
                try {
                    obj4 = store.removeOrphans();
                } catch (Throwable th) {
                    obj4 = ResultKt.createFailure(th);
                }
                Integer zero = 0;
                // A per-store failure counts as zero instead of ending the loop.
                if (obj4 instanceof Failure) {
                    obj4 = zero;
                }
                // The per-store result must be a Number. Its int value is added, so a long count
                // outside the int range is truncated first.
                int j = ((Number) obj4).intValue();
                i += j;
            }
            obj2 = new Integer(i);
        } catch (Throwable th) {
            obj2 = ResultKt.createFailure(th);
        }
        return app.util.ResultBox.box(obj2);
    }
}
