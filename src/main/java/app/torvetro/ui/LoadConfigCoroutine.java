/*
 * Coroutine body that looks up navigation apps for the stored Context and returns them, or an
 * empty list if the lookup throws. create copies the Context into a new instance tied to the given
 * scope and continuation, and invoke runs that copy at once with Unit as its input. The body never
 * suspends, so it finishes in a single step.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.collections.EmptyList;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create sets this to the CoroutineScope the copy runs in. The body only casts it back.
     */
    public Object scope;
    public final Context context;

    public LoadConfigCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance for each start keeps one run's scope apart from another's.
        LoadConfigCoroutine lambda = new LoadConfigCoroutine(this.context, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the resumed value is a failure result, before any lookup is made.
        DashboardUtils.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object navApps;
        // Any Throwable, not only Exception, is caught and wrapped as a failure value, so it does
        // not escape the coroutine.
        try {
            navApps = NavigationApps.findNavApps(context);
        } catch (Throwable th) {
            navApps = DashboardUtils.wrapFailure(th);
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        // A failure turns into EmptyList, so callers get an empty list instead of an exception.
        return navApps instanceof Failure ? emptyList : navApps;
    }
}
