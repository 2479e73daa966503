/*
 * Suspend lambda that dismisses an OverlayHint for a given Context. create copies the service and
 * context into a fresh instance, invoke runs that copy at once, and invokeSuspend does the work.
 */
package app.recording;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OverlayHint service;

    public ReleaseCoroutine(OverlayHint service, Context context, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.result = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReleaseCoroutine(this.service, this.result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke expects a CoroutineScope and a Continuation; arguments of any other type throw
        // ClassCastException.
        ReleaseCoroutine c = (ReleaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned. StartupCoroutine differs here,
        // because it passes show's result back.
        c.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before dismiss is tried.
        ResultKt.throwOnFailure(obj);
        this.service.dismiss((Context) this.result);
        return Unit.INSTANCE;
    }

    public final Context result;
}
