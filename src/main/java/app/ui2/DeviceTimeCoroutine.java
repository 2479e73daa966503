/*
 * A coroutine body that reads the HistoryStore for the captured Context and returns at most 30 of
 * its intervals, taken from the end of the stored order and reversed. invoke makes a fresh
 * instance through create that holds the scope, then runs invokeSuspend once, and the body never
 * suspends. Any exception while reading is caught and replaced with an empty list, so the caller
 * gets a List rather than an exception from the read.
 */
package app.ui2;

import android.content.Context;

import app.recording.DashboardManager;
import app.recording.HistoryStore;
import kotlin.Result.Failure;
import kotlin.Unit;
import collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import results.ResultKt;

public final class DeviceTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final Context context;

    public DeviceTimeCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance that carries the same Context and its own scope.
        DeviceTimeCoroutine copy = new DeviceTimeCoroutine(context, continuation);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceTimeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object obj2;
        try {
            HistoryStore historyStore = DashboardManager.instance.getHistoryStore(context);
            List reversed;
            // The intervals are copied and reversed while holding the store's monitor, so code
            // that also locks this store cannot change it mid-copy.
            synchronized (historyStore) {
                reversed = CollectionsKt.asReversed(CollectionsKt.toList(historyStore.intervals));
            }
            // Caps the result at 30. For example, 45 stored intervals yield the last 30 in reverse
            // order, and 12 yield all 12.
            obj2 = CollectionsKt.take(reversed, 30);
        } catch (Throwable th) {
            obj2 = ResultKt.createFailure(th);
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        // A failure from the try block is replaced by the shared empty list.
        return obj2 instanceof Failure ? emptyList : obj2;
    }
}
