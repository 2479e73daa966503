package app.cache;

import d4.c_2;
import Y3.B_2;
import Y3.z_2;

public final class SubscriptionHandle implements BlendMode {
   public final c_2 scope;

   public SubscriptionHandle(c_2 scope) {
      this.scope = scope;
   }

   public final z_2 getSource() {
      return this.scope;
   }

   @Override
   public final void release() {
   }

   /**
    * start and stop both hand a new ItemLambda to B_2.f with the scope. release does nothing.
    */
   @Override
   public final void start() {
      ItemLambda lambda = new ItemLambda();
      B_2.f(this.scope, lambda);
   }

   @Override
   public final void stop() {
      ItemLambda lambda = new ItemLambda();
      B_2.f(this.scope, lambda);
   }
}
