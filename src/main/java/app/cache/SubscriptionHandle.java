/*
 * A BlendMode backed by a CoroutineScope: start and stop each pass the scope and a new ItemLambda
 * to B_2.f, release does nothing, and getSource returns the scope.
 */
package app.cache;

import kotlinx.coroutines.CoroutineScope;
import Y3.B_2;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionHandle implements BlendMode {
   public final CoroutineScope scope;

   public SubscriptionHandle(CoroutineScope scope) {
      this.scope = scope;
   }

   public final CoroutineScope getSource() {
      return this.scope;
   }

   @Override
   public final void release() {
   }

   @Override
   public final void start() {
      ItemLambda lambda = new ItemLambda();
      B_2.f(this.scope, lambda);
   }

   /**
    * This does exactly what start does.
    */
   @Override
   public final void stop() {
      ItemLambda lambda = new ItemLambda();
      B_2.f(this.scope, lambda);
   }
}
