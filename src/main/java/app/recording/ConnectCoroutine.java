/*
 * A coroutine body that asks the given OverlayHint to show, passing the stored context and a
 * DeviceAction built from that context with code 13. create rebuilds it from the same controller
 * and context.
 */
package app.recording;

import android.content.Context;
import app.transfer.DeviceAction;

public final class ConnectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OverlayHint controller;
    public final Context context;

    public ConnectCoroutine(OverlayHint overlayHint, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = overlayHint;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ConnectCoroutine(this.controller, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the sibling coroutines that return Unit, this returns invokeSuspend's result,
        // which is the value controller.show returns.
        return ((ConnectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        Context context = this.context;
        // The same context goes both to show and into the DeviceAction.
        return controller.show(context, new DeviceAction(context, 13));
    }
}
