/*
 * Runs PageLoader.load as the body of a two-argument suspend lambda and hands back its result, or
 * null when it fails. invoke builds a fresh instance through create, which copies the captured
 * context, key, page id and page size and stores the coroutine scope in L$0. invoke then runs
 * invokeSuspend once with Unit. The body has no suspension point, so the load runs straight
 * through in one step.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DataLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $key;
    public final int $pageId;
    public final int $pageSize;
    public Object L$0;

    public DataLoadCoroutine(Context context, String str, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$key = str;
        this.$pageId = i;
        this.$pageSize = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DataLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.$pageId;
        int i2 = this.$pageSize;
        DataLoadCoroutine dataLoadCoroutine = new DataLoadCoroutine(this.$context, this.$key, i, i2, continuation);
        dataLoadCoroutine.L$0 = obj;
        return dataLoadCoroutine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        Context context = this.$context;
        String str = this.$key;
        int i = this.$pageId;
        int i2 = this.$pageSize;
        try {
            // The argument order differs from the constructor's: pageId comes before key here, so
            // keep this order when editing either signature.
            result = PageLoader.load(context, i, str, i2);
        } catch (Throwable th) {
            result = Q3.a_2.m(th);
        }
        // A Result.Failure in result, from either the call or the catch path, is turned into null,
        // so callers see null instead of an exception.
        return result instanceof Result.Failure ? null : result;
    }
}
