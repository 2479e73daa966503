/*
 * A coroutine body that refreshes pack state for the captured context and type string, then
 * refreshes the pack manifest with the flag false. create gives each launch an instance holding
 * the same two values. invoke runs it at once and returns Unit, whatever invokeSuspend returns.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $tip;

    public ServiceStarter(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$tip = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServiceStarter(this.$context, this.$tip, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServiceStarter starter = (ServiceStarter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        starter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        PackManager textMatcher = PackManager.INSTANCE;
        Context context = this.$context;
        // Both refreshes run every time, state first and manifest second, and only the state
        // refresh receives the type string.
        PackManager.refreshState(context, this.$tip);
        PackManager.refreshManifest(context, false);
        return Unit.INSTANCE;
    }
}
