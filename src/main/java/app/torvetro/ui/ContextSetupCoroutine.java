/*
 * Coroutine body that passes the captured Android Context to AppRepository.INSTANCE.applyContext.
 * invoke builds a fresh instance through create and runs invokeSuspend directly, so applyContext
 * has returned by the time invoke returns Unit.
 */
package app.torvetro.ui;

import android.content.Context;
import app.automation.AppRepository;

public final class ContextSetupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Shared by every copy made by create; the scope passed to create is discarded.
     */
    public final Context $context;

    public ContextSetupCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ContextSetupCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextSetupCoroutine coroutine = (ContextSetupCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        // Called once per run with no guard, so repeated launches call applyContext repeatedly
        // with the same context.
        AppRepository.INSTANCE.applyContext(this.$context);
        return kotlin.Unit.INSTANCE;
    }
}
