/*
 * Coroutine body that asks DashcamManager's shared instance for an ItemStore for the given
 * context. It then publishes that store and its allFiles list into two Compose MutableState
 * holders. Any failure in those steps is caught and turned into a wrapped failure value. Either
 * outcome is boxed through ResultBox and returned, so the caller gets a result instead of an
 * exception. create copies the context and both states into a fresh instance and keeps the scope
 * it was given.
 */
package app.torvetro.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.DashcamManager;
import app.recording.ItemStore;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class InitSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final MutableState store;
    public final MutableState files;

    /**
     * The argument order is continuation, store state, files state, context, and create repeats
     * it. Swapping the two states would publish the file list into the store holder.
     */
    public InitSettingsCoroutine(Continuation continuation, MutableState mutableState, MutableState mutableState2, Context context) {
        super(2, continuation);
        this.context = context;
        store = mutableState;
        files = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InitSettingsCoroutine initSettingsCoroutine = new InitSettingsCoroutine(continuation, store, files, context);
        initSettingsCoroutine.scope = obj;
        return initSettingsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitSettingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        MutableState mutableState = store;
        MutableState mutableState2 = files;
        try {
            ItemStore createScheduler = DashcamManager.instance.createScheduler(context);
            List filters = EventListKt.statusFilters;
            // The store is set before its file list. If allFiles throws, store already holds the
            // new ItemStore while files keeps its old value.
            mutableState.setValue(createScheduler);
            mutableState2.setValue(createScheduler.allFiles());
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable, errors included, ends up here instead of escaping the coroutine.
            result = DashboardUtils.wrapFailure(th);
        }
        return app.util.ResultBox.box(result);
    }
}
