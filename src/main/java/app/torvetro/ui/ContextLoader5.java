/*
 * Coroutine body that reads KlipRecorder.currentSample for the captured Context and returns that
 * value, or null when the read throws. create builds a new copy bound to the given continuation
 * and stores the scope it is handed. invoke calls create and then runs invokeSuspend at once with
 * Unit. invokeSuspend has no suspension point, so the value it returns is the coroutine's result.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.KlipRecorder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContextLoader5 extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object scope;
    public final /* synthetic */ Context $context;

    public ContextLoader5(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override // coroutines.SuspendLambda2
    public final Continuation create(Object obj, Continuation continuation) {
        ContextLoader5 contextLoader5 = new ContextLoader5(this.$context, continuation);
        contextLoader5.scope = obj;
        return contextLoader5;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextLoader5) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda2
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Any Throwable from the read is caught and wrapped, and the Failure check below turns it
        // into a null result.
        try {
            obj = KlipRecorder.currentSample(this.$context);
        } catch (Throwable th) {
            obj = DashboardUtils.wrapFailure(th);
        }
        if (obj instanceof Failure) {
            return null;
        }
        return obj;
    }
}
