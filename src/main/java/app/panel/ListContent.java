package app.panel;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * Replays RouteChipGrid with the captured items, left, top and onClick, with the stored flags plus
 * bit 0.
 */
public final class ListContent implements Function2<Object, Object, Object> {
   public final ArrayList items;
   public final int left;
   public final int top;
   public final Function1 onClick;
   public final int flags;

   public ListContent(ArrayList items, int left, int top, Function1 onClick, int flags) {
      this.items = items;
      this.left = left;
      this.top = top;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).getClass();
      int updated = ComposerKt.changedFlags(this.flags | 1);
      ArrayList items = this.items;
      int top = this.top;
      Function1 onClick = this.onClick;
      // The same list object is passed on every replay.
      RouteComposables.RouteChipGrid(items, this.left, top, onClick, composer, updated);
      return Unit.INSTANCE;
   }
}
