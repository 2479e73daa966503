/*
 * Two-argument suspend lambda that returns the inverse of the Boolean it was given. invoke creates
 * a fresh instance holding the first argument's flag, then runs invokeSuspend at once. That
 * answers with the negated flag without suspending.
 */
package app.gate;

import kotlin.jvm.functions.Function2;

import app.logging.DashboardUtils;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NegatedFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    public NegatedFlagContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NegatedFlagContinuation negatedFlagContinuation = new NegatedFlagContinuation(2, continuation);
        // The first argument must be a Boolean, or the cast or the unboxing throws.
        negatedFlagContinuation.value = ((Boolean) obj).booleanValue();
        return negatedFlagContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // A new instance per call keeps each call's flag separate.
        return ((NegatedFlagContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        // Negation happens here: true in gives false out, and false in gives true out.
        return Boolean.valueOf(!this.value);
    }
}
