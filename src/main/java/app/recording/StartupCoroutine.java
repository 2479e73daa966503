/*
 * Suspend lambda that shows an OverlayHint for a given Context, with a ComponentFactory built from
 * 21. create copies the service and context into a fresh instance, and invoke runs that copy at
 * once and returns what its body returns.
 */
package app.recording;

import android.content.Context;
import app.dashboard.ComponentFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OverlayHint service;

    public StartupCoroutine(OverlayHint service, Context context, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.result = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StartupCoroutine(this.service, this.result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartupCoroutine c = (StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        // Unlike ReleaseCoroutine, this passes show's result back rather than replacing it with
        // Unit.
        return c.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before show is called.
        ResultKt.throwOnFailure(obj);
        ComponentFactory factory = new ComponentFactory(21);
        return this.service.show((Context) this.result, factory);
    }

    public final Context result;
}
