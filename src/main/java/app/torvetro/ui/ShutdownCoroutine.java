/*
 * A suspend lambda that makes sure SafeZoneStore's shared instance has loaded, using the captured
 * Context. create copies the lambda onto a new continuation, and invoke runs that copy straight
 * through. invokeSuspend calls ensureLoaded without suspending, so the work finishes within
 * invoke.
 */
package app.torvetro.ui;

import android.content.Context;
import app.recording.SafeZoneStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShutdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context f$0;

    public ShutdownCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.f$0 = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShutdownCoroutine(this.f$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast is needed because create returns a Continuation. Each invoke works on a new
        // copy, leaving this instance unchanged.
        ShutdownCoroutine shutdownCoroutine = (ShutdownCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shutdownCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        SafeZoneStore safeZoneStore = SafeZoneStore.instance;
        // Runs on every invocation; this lambda keeps no record of an earlier load.
        safeZoneStore.ensureLoaded(this.f$0);
        return Unit.INSTANCE;
    }
}
