/*
 * Coroutine body that builds a DeviceAction from the captured Context and the value 10, then
 * returns whatever SignalKeys.signalChannel.start gives back for that Context and action. create
 * makes a new job around the same Context for each continuation. invoke builds a fresh copy for
 * the scope and runs it at once with Unit, so each launch keeps its own state object.
 */
package app.recording;

import android.content.Context;

import app.transfer.DeviceAction;

public final class CacheInitJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    public CacheInitJob(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CacheInitJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheInitJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        OverlayHint overlayHint = SignalKeys.signalChannel;
        Context context = this.context;
        DeviceAction deviceAction = new DeviceAction(context, 10);
        // The result of start is returned as is, so a suspend marker or a value from it passes
        // straight through to the caller.
        return SignalKeys.signalChannel.start(context, deviceAction);
    }
}
