/*
 * Coroutine body that clears a cache store once. create builds a fresh instance bound to the given
 * continuation and records the scope as receiver. invoke does the same and then runs invokeSuspend
 * with Unit, which calls clear inside a try, so any Throwable is caught and passed to Q3.a_2.m.
 */
package app.torvetro.ui;

import app.storage.CacheStore;

public final class CacheClearer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CacheStore $cache;
    public Object receiver;

    public CacheClearer(CacheStore cacheStore, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$cache = cacheStore;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per start keeps each run's receiver and continuation apart from the
        // object that created it.
        CacheClearer cacheClearer = new CacheClearer(this.$cache, continuation);
        cacheClearer.receiver = obj;
        return cacheClearer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheClearer cacheClearer = (CacheClearer) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend has a single return, of Unit, and no suspension point, so the clear has
        // been attempted by the time invoke returns.
        cacheClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.receiver;
        CacheStore cacheStore = this.$cache;
        try {
            cacheStore.clear();
        } catch (Throwable th) {
            Q3.a_2.m(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
