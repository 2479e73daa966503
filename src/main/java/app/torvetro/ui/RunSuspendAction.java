/*
 * Coroutine body that runs a plain Function0 once, so that non-suspending work can be started
 * through a coroutine launch. create copies the action into a fresh instance for each launch.
 * invoke runs the body and always returns Unit.
 */
package app.torvetro.ui;

import app.util.KotlinUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RunSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public RunSuspendAction(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored, since the body never reads it.
        return new RunSuspendAction(action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RunSuspendAction runAction = (RunSuspendAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        runAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinUtils.throwOnFailure(obj);
        // The action's return value is dropped, and any exception it throws propagates out of the
        // body.
        action.invoke();
        return Unit.INSTANCE;
    }
}
