package app.ui2;

import android.app.Instrumentation;

/**
 * Sends one Back key press and returns whether that succeeded.
 */
public final class KeyEventCoroutine extends G3.j_2 implements O3.e_2 {
    public Object scope;

    public KeyEventCoroutine(int i, E3.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final E3.d_2 create(Object coroutineScope, E3.d_2 continuation) {
        KeyEventCoroutine continuationImpl = new KeyEventCoroutine(2, continuation);
        continuationImpl.scope = coroutineScope;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((KeyEventCoroutine) create((Y3.z_2) coroutineScope, (E3.d_2) continuation)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I($result);
        Y3.z_2 coroutineScope = (Y3.z_2) this.scope;
        // The call blocks until the key is handled. Any throwable is caught, so the result is
        // false only when $result ends up as an A3.j_2 and true otherwise.
        try {
            // Key code 4 is the Back key
            new Instrumentation().sendKeyDownUpSync(4);
            $result = A3.o_2.a;
        } catch (Throwable th) {
            $result = Q3.a_2.m(th);
        }
        return Boolean.valueOf(!($result instanceof A3.j_2));
    }
}
