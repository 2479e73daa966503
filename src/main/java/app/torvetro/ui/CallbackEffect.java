/*
 * Coroutine block that asks the held FocusRequester for focus through FocusRequests.requestFocus,
 * finishing in one step because it never suspends. invoke first builds a fresh instance through
 * create, which copies the requester and stores the scope argument in it, and then runs
 * invokeSuspend on that instance with Unit as the resume value.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallbackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final androidx.compose.ui.focus.FocusRequester action;

    public CallbackEffect(androidx.compose.ui.focus.FocusRequester action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so the scope field of one run is never seen by
        // another; the requester is the only value carried over from the template.
        CallbackEffect callbackEffect = new CallbackEffect(this.action, continuation);
        callbackEffect.scope = obj;
        return callbackEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallbackEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        androidx.compose.ui.focus.FocusRequester action = this.action;
        // A failing action is caught and dropped.
        try {
            FocusRequests.requestFocus(action);
        } catch (Throwable th) {
            Q3.a_2.m(th);
        }
        return Unit.INSTANCE;
    }
}
