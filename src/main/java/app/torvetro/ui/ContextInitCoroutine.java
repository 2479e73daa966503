/*
 * Coroutine body that loads camera signal settings for the captured Android Context through
 * CameraSignalManager.INSTANCE.loadSettings. invoke creates a fresh instance bound to the same
 * context and runs invokeSuspend straight through, so invoke returns only after loadSettings has
 * returned.
 */
package app.torvetro.ui;

import android.content.Context;
import app.recording.CameraSignalManager;

public final class ContextInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Handed unchanged to every copy made by create; the scope argument passed to create is not
     * kept.
     */
    public final Context $context;

    public ContextInitCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ContextInitCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextInitCoroutine coroutine = (ContextInitCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        // Nothing guards this call, so launching the coroutine again loads the settings again.
        CameraSignalManager.INSTANCE.loadSettings(this.$context);
        return kotlin.Unit.INSTANCE;
    }
}
