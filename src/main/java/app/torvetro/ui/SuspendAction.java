/*
 * Wraps a plain Function0 as a coroutine body that runs the action once and finishes with Unit.
 * create makes a new instance bound to the given continuation and ignores the scope. invoke calls
 * create and runs invokeSuspend at once. invokeSuspend has no suspension point, so the action runs
 * synchronously on whichever thread starts the coroutine, and any exception it throws propagates
 * out of invokeSuspend.
 */
package app.torvetro.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Function0 $action;

    public SuspendAction(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$action = function0;
    }

    @Override // coroutines.SuspendLambda2
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendAction(this.$action, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SuspendAction suspendAction = (SuspendAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspendAction.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.SuspendLambda2
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
