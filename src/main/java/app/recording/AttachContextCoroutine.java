/*
 * A coroutine body that, when run, calls dismiss on the given OverlayHint with the stored Context.
 * Each run goes through create, which builds a fresh instance from the same controller and
 * context, so one instance can be started many times.
 */
package app.recording;

import android.content.Context;

public final class AttachContextCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OverlayHint controller;
    public final Context context;

    public AttachContextCoroutine(OverlayHint controller, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new AttachContextCoroutine(this.controller, this.context, continuation);
    }

    /**
     * The body runs at once on a fresh copy. This always returns Unit, whatever invokeSuspend
     * returns.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        AttachContextCoroutine coroutine = (AttachContextCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        // The context captured at construction is passed straight through, so it must still be
        // usable when the coroutine runs.
        controller.dismiss(this.context);
        return kotlin.Unit.INSTANCE;
    }
}
