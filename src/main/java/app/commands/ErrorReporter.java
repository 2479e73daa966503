package app.commands;

import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function0;
import app.input.MediaUtilsKt;
import kotlin.Unit;

/**
 * The constructor sets kind. (screen, active) gives kind 0 and (active, screen) gives kind 1.
 */
public final class ErrorReporter implements Function0<Object> {
   public final int kind;
   public final ScreenState screen;
   public final boolean active;

   public ErrorReporter(ScreenState screen, boolean active) {
      this.kind = 0;
      this.screen = screen;
      this.active = active;
   }

   public ErrorReporter(boolean active, ScreenState screen) {
      this.kind = 1;
      this.active = active;
      this.screen = screen;
   }

   @Override
   public final Object invoke() {
      String message;
      // Kind 1 sends a message only when active is set. Kind 0 always sends one and picks the key
      // by active.
      if (this.kind != 0) {
         if (this.active) {
            message = MediaUtilsKt.localize("kr.surusteDenenemez");
            this.screen.sendText(message);
         }
      } else {
         if (!this.active) {
            message = MediaUtilsKt.localize("ak.camOkunamadi");
         } else {
            message = MediaUtilsKt.localize("ya.basiliTut");
         }

         this.screen.sendText(message);
      }

      return Unit.INSTANCE;
   }
}
