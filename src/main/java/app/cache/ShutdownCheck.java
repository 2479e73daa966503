/*
 * A two-argument suspend lambda that tests whether the state it receives is
 * ChannelCloser.ShutDown. invoke builds a fresh instance through create, storing the first
 * argument in state, then runs invokeSuspend. invokeSuspend returns only true or false, never the
 * suspension marker.
 */
package app.cache;

public final class ShutdownCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object state;

   public ShutdownCheck(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      return ((ShutdownCheck)this.create(state, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object state, kotlin.coroutines.Continuation completion) {
      // Arity 2 matches Function2. Making a new instance per call keeps one call's state separate
      // from another's.
      ShutdownCheck check = new ShutdownCheck(2, completion);
      check.state = state;
      return check;
   }

   // true once the observed state has reached ShutDown
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Q3.a_2.I(result);
      // This is a reference comparison, so only the ShutDown object itself counts as a match.
      return this.state == ChannelCloser.ShutDown ? true : false;
   }
}
