package app.commands;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Runs primary when condition holds and fallback otherwise. primary is always called directly.
 * With kind 0 fallback is also called directly, while other kinds skip a null fallback.
 */
public final class ConditionalInvoke implements Function0<Object> {
   public final int kind;
   public final boolean condition;
   public final Function0 primary;
   public final Function0 fallback;

   public ConditionalInvoke(boolean condition, Function0 primary, Function0 fallback, int kind) {
      this.kind = kind;
      this.condition = condition;
      this.primary = primary;
      this.fallback = fallback;
   }

   @Override
   public final Object invoke() {
      if (this.kind != 0) {
         if (this.condition) {
            this.primary.invoke();
         } else {
            Function0 fallback = this.fallback;
            if (fallback != null) {
               fallback.invoke();
            }
         }
      } else if (this.condition) {
         this.primary.invoke();
      } else {
         this.fallback.invoke();
      }

      return Unit.INSTANCE;
   }
}
