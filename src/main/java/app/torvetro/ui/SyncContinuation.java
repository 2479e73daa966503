/*
 * Coroutine body that asks TransformCache.load for a value using the stored VehicleInfo and flag,
 * and returns it, or null on failure. create carries mode and flag into a fresh instance and keeps
 * the launch scope. invoke returns whatever the body produces.
 */
package app.torvetro.ui;

import app.util.KotlinUtils;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncContinuation extends SuspendLambda implements Function2 {
    public Object scope;
    public final VehicleInfo mode;
    public final boolean flag;

    public SyncContinuation(VehicleInfo mode, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncContinuation sync = new SyncContinuation(this.mode, this.flag, continuation);
        sync.scope = obj;
        return sync;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resume value carries a failure, so the load is attempted
        // only on a normal start.
        KotlinUtils.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        VehicleInfo mode = this.mode;
        Object result;
        try {
            boolean flag = this.flag;
            // Any Throwable from load is caught and becomes a failure Result, which the return
            // maps to null. A load that itself returns null also yields null, so the caller gets
            // the same value in both cases.
            result = TransformCache.load(mode, flag);
        } catch (Throwable th) {
            result = KotlinUtils.createFailure(th);
        }
        return result instanceof Result.Failure ? null : result;
    }
}
