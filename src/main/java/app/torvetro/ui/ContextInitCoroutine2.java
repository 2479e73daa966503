/*
 * A suspend lambda that restores CameraKarmaStore state from the captured Context when run in a
 * coroutine scope. create makes a fresh copy bound to a new continuation, invoke builds that copy
 * and runs its body at once, and invokeSuspend does the actual work.
 */
package app.torvetro.ui;

import android.content.Context;
import app.recording.CameraKarmaStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContextInitCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context f$0;

    public ContextInitCoroutine2(Context context, Continuation continuation) {
        super(2, continuation);
        this.f$0 = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextInitCoroutine2(this.f$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a new instance from create, so this object's own state is never
        // advanced.
        ContextInitCoroutine2 contextInitCoroutine2 = (ContextInitCoroutine2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        contextInitCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.flow.MutableStateFlow stateHolder = CameraKarmaStore.karmaFlow;
        // The restore runs synchronously because invokeSuspend has no suspension point, so the
        // work is finished by the time invoke returns Unit.
        CameraKarmaStore.restore(this.f$0);
        return Unit.INSTANCE;
    }
}
