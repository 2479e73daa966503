/*
 * Pairs a MutableState with a CoroutineContext, so one object can serve both as that state and as
 * a CoroutineScope. Every read, write and destructuring call goes straight to the wrapped state.
 * getCoroutineContext returns the context passed at construction.
 */
package app.cache;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class DelegatingProperty implements MutableState, CoroutineScope {
   public final CoroutineContext context;
   public final MutableState state;

   public DelegatingProperty(MutableState state, CoroutineContext context) {
      this.context = context;
      this.state = state;
   }

   @Override
   public final Object getValue() {
      return this.state.getValue();
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public final Object component1() {
      return this.state.component1();
   }

   @Override
   public final kotlin.jvm.functions.Function1 component2() {
      return this.state.component2();
   }

   @Override
   public final void setValue(Object value) {
      this.state.setValue(value);
   }
}
