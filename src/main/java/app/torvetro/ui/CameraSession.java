/*
 * Coroutine body that calls AppsRepository.load with the captured Context and returns what it
 * loads, or null if the load throws. create builds a fresh instance for each launch, copying the
 * context and storing the launch scope in the scope field. invoke chains create and invokeSuspend
 * and returns the body's own result, so the caller gets the loaded value directly.
 */
package app.torvetro.ui;

import android.content.Context;

import app.util.KotlinUtils;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CameraSession extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;

    public CameraSession(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CameraSession session = new CameraSession(context, continuation);
        session.scope = obj;
        return session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraSession) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinUtils.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object result;
        try {
            result = AppsRepository.load(context);
        } catch (Throwable th) {
            result = KotlinUtils.createFailure(th);
        }
        // A thrown error becomes a Result failure and is turned into null here, so the caller
        // receives null instead of an exception.
        return result instanceof Result.Failure ? null : result;
    }
}
