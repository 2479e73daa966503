package app.panel;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Replays RouteItemRow with title, subtitle, duration, enabled, visible, modifier and onClick in
 * that order, using the stored flags plus bit 0. The changed argument is only cast and
 * null-checked.
 */
public final class FormContent implements Function2<Object, Object, Object> {
   public final String title;
   public final String subtitle;
   public final long duration;
   public final boolean enabled;
   public final boolean visible;
   public final Modifier modifier;
   public final Function0 onClick;
   public final int flags;

   public FormContent(String title, String subtitle, long duration, boolean enabled, boolean visible, Modifier modifier, Function0 onClick, int flags) {
      this.title = title;
      this.subtitle = subtitle;
      this.duration = duration;
      this.enabled = enabled;
      this.visible = visible;
      this.modifier = modifier;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).getClass();
      int updated = ComposerKt.changedFlags(this.flags | 1);
      Modifier modifier = this.modifier;
      Function0 onClick = this.onClick;
      RouteComposables.RouteItemRow(this.title, this.subtitle, this.duration, this.enabled, this.visible, modifier, onClick, composer, updated);
      return Unit.INSTANCE;
   }
}
