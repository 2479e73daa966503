package app.cache;

public final class ShutdownCheck extends G3.j_2 implements O3.e_2 {
   public Object state;

   public ShutdownCheck(int arity, E3.d_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      // Each call builds a fresh instance that holds the given state, so instances are never
      // reused across calls.
      return ((ShutdownCheck)this.create(state, (E3.d_2)completion)).invokeSuspend(A3.o_2.a);
   }

   @Override
   public final E3.d_2 create(Object state, E3.d_2 completion) {
      ShutdownCheck check = new ShutdownCheck(2, completion);
      check.state = state;
      return check;
   }

   // true once the observed state has reached ShutDown
   @Override
   public final Object invokeSuspend(Object result) {
      F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
      Q3.a_2.I(result);
      // The state is compared by identity with ChannelCloser.ShutDown. The method never returns
      // the suspension marker.
      return this.state == ChannelCloser.ShutDown ? true : false;
   }
}
