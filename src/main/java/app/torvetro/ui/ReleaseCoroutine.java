/*
 * Coroutine body that, when enabled, requests focus on the captured FocusRequester through
 * FocusRequests.requestFocus. invoke builds a fresh instance with create, which stores the scope
 * argument in L$0, and then runs invokeSuspend straight through. The stored scope is read back but
 * not used further.
 */
package app.torvetro.ui;

public final class ReleaseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create, so an instance made directly through the constructor holds null here.
     */
    public Object L$0;
    public final boolean $enabled;
    public final androidx.compose.ui.focus.FocusRequester $stream;

    public ReleaseCoroutine(boolean z10, androidx.compose.ui.focus.FocusRequester stream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$enabled = z10;
        this.$stream = stream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ReleaseCoroutine releaseCoroutine = new ReleaseCoroutine(this.$enabled, this.$stream, continuation);
        releaseCoroutine.L$0 = obj;
        return releaseCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReleaseCoroutine coroutine = (ReleaseCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        // When disabled, the body does nothing and returns Unit.
        if (this.$enabled) {
            androidx.compose.ui.focus.FocusRequester stream = this.$stream;
            try {
                FocusRequests.requestFocus(stream);
            } catch (Throwable th2) {
                Q3.a_2.m(th2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
