package app.torvetro.ui;

import app.storage.CacheStore;

/**
 * Runs cacheStore.clear once per invocation.
 */
public final class CacheClearer extends G3.j_2 implements O3.e_2 {
    public final CacheStore $cache;
    public Object receiver;

    public CacheClearer(CacheStore cacheStore, E3.d_2 continuation) {
        super(2, continuation);
        this.$cache = cacheStore;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        // A fresh instance is made for each create call, sharing the same store.
        CacheClearer cacheClearer = new CacheClearer(this.$cache, continuation);
        cacheClearer.receiver = obj;
        return cacheClearer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheClearer cacheClearer = (CacheClearer) create((Y3.z_2) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        cacheClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        Y3.z_2 coroutineScope = (Y3.z_2) this.receiver;
        CacheStore cacheStore = this.$cache;
        try {
            // If clear throws, the error is handed to Q3.a_2.m and A3.o_2.a is still returned.
            cacheStore.clear();
        } catch (Throwable th) {
            Q3.a_2.m(th);
        }
        return A3.o_2.a;
    }
}
