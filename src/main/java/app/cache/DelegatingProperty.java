package app.cache;

import E3.i_2;
import Y3.z_2;
import androidx.compose.runtime.MutableState;

/**
 * Passes getValue and setValue straight to the wrapped state. It adds only the context that i()
 * returns.
 */
public final class DelegatingProperty implements MutableState, z_2 {
   public final i_2 context;
   public final MutableState state;

   public DelegatingProperty(MutableState state, i_2 context) {
      this.context = context;
      this.state = state;
   }

   @Override
   public final Object getValue() {
      return this.state.getValue();
   }

   @Override
   public final i_2 getCoroutineContext() {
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
