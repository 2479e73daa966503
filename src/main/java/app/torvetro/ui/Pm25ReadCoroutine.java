/*
 * Coroutine body that calls Pm25Komutlari.INSTANCE.oku with the stored Context and returns its
 * result, or null if that call throws. create binds a new copy to a scope and continuation, invoke
 * starts that copy at once with Unit, and the body completes without suspending.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.Unit;
import app.torvetro.arac.byd.Pm25Komutlari;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class Pm25ReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create sets this to the CoroutineScope the copy runs in. The body only casts it back.
     */
    public Object scope;
    public final Context context;

    public Pm25ReadCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so the scope of one run never overwrites another's.
        Pm25ReadCoroutine lambda = new Pm25ReadCoroutine(this.context, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Pm25ReadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before the read is attempted.
        DashboardUtils.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object wrapFailure;
        try {
            // Any Throwable thrown by the read is caught and stored as a failure value instead of
            // propagating.
            wrapFailure = Pm25Komutlari.INSTANCE.oku(context);
        } catch (Throwable th) {
            wrapFailure = DashboardUtils.wrapFailure(th);
        }
        // A failure becomes null, so a caller cannot tell a failed read from a read that returned
        // null.
        if (wrapFailure instanceof Failure) {
            return null;
        }
        return wrapFailure;
    }
}
