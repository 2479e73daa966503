/*
 * A two-argument suspend lambda, taking a coroutine scope and a continuation, that shows a
 * localized overlay for the key cy.isaret on the stored context. create makes a fresh instance
 * bound to the same context for each run, and invoke builds one and starts it with Unit.
 * invokeSuspend has a single step: it checks the incoming result and returns whatever showOverlay
 * returns as the lambda's result.
 */
package app.sync;

import android.content.Context;
import app.actions.DispatchTask;
import kotlin.jvm.functions.Function2;
import app.input.MediaUtilsKt;
import app.logging.DashboardUtils;
import app.ui2.OverlayManager;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SignLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;

    public SignLoader(Context context, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, completion);
        appContext = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The first argument is ignored, and only the stored context carries over to the new
        // instance.
        return new SignLoader(appContext, completion);
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        SignLoader loader = (SignLoader) create((CoroutineScope) obj, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        return loader.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked before anything is shown, so a failed result never
        // reaches showOverlay.
        DashboardUtils.throwIfFailure(obj);
        CloudReporter cloudReporter = CloudReporter.INSTANCE;
        String string = MediaUtilsKt.localize("cy.isaret");
        return OverlayManager.showOverlay(appContext, string, new DispatchTask(27), 4);
    }
}
