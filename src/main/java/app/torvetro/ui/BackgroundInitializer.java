/*
 * A coroutine body that passes its captured context to the dashcam manager's cleanup routine.
 * create builds a fresh instance holding the same context for each new continuation, and invoke
 * builds one and runs its body at once.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.DashcamManager;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class BackgroundInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public BackgroundInitializer(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BackgroundInitializer(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackgroundInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        // Whatever runCleanup returns goes back to the coroutine machinery unchanged, so it
        // becomes this coroutine's result.
        return DashcamManager.instance.runCleanup(this.$context);
    }
}
