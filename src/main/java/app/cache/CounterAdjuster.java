/*
 * Moves one integer counter up or down by one: with kind 0 it changes a Composer's
 * compoundKeyHash, with any other kind a CounterState's count.
 */
package app.cache;

import app.state.CounterState;
import androidx.compose.runtime.Composer;

public final class CounterAdjuster {
   // 0 adjusts a Composer, any other kind a CounterState
   public final int kind;
   /**
    * The cast is chosen by kind on every call, so a target of the wrong type throws
    * ClassCastException there.
    */
   public final Object target;

   public CounterAdjuster(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void decrement() {
      int kind = this.kind;
      if (kind != 0) {
         ((CounterState)this.target).count--;
      } else {
         ((Composer)this.target).compoundKeyHash--;
      }
   }

   public final void increment() {
      int kind = this.kind;
      if (kind != 0) {
         ((CounterState)this.target).count++;
      } else {
         ((Composer)this.target).compoundKeyHash++;
      }
   }
}
