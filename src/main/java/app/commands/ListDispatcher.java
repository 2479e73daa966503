package app.commands;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.ui.Modifier;

import java.util.List;

/**
 * Composable wrapper that passes items, enabled, screen, modifier and onClick unchanged to
 * CameraCard, together with the mask built from flags.
 */
public final class ListDispatcher implements Function2<Object, Object, Object> {
   public final int kind;
   public final List items;
   public final boolean enabled;
   public final ScreenState screen;
   public final Modifier modifier;
   public final Function0 onClick;
   public final int flags;

   public ListDispatcher(List items, boolean enabled, ScreenState screen, Modifier modifier, Function0 onClick, int flags, int kind) {
      this.kind = kind;
      this.items = items;
      this.enabled = enabled;
      this.screen = screen;
      this.modifier = modifier;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changed;
      switch(this.kind) {
      case 0:
         // OR-ing 1 sets bit 0, so flags 0 becomes 1.
         changed = ComposerKt.updateChangedFlags(this.flags | 1);
         CarCardsKt.CameraCard(this.items, this.enabled, this.screen, this.modifier, this.onClick, composer, changed);
         break;
      default:
         changed = ComposerKt.updateChangedFlags(this.flags | 1);
         CarCardsKt.CameraCard(this.items, this.enabled, this.screen, this.modifier, this.onClick, composer, changed);
      }

      return Unit.INSTANCE;
   }
}
