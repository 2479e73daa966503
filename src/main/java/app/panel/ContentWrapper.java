package app.panel;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.consumption.ui.BydScreens;
import kotlin.jvm.functions.Function2;
import app.recording.AracHelpers;
import app.recording.SummaryParser;
import app.sync.InfoLabelSettings;
import kotlin.Unit;
import graphics.ColorValue;
import layout.LayoutScope;
import androidx.compose.ui.Modifier;
import D0.L_2;

/**
 * Replays a composable with its captured arguments. Tags 0 to 3 draw a forecast row, and tag 4
 * draws styled text. The shared fields hold different types per tag.
 */
public final class ContentWrapper implements Function2<Object, Object, Object> {
   /**
    * Holds a LayoutScope for tags 0 to 3 and a Modifier2 for tag 4. The casts in invoke depend on
    * this pairing.
    */
   public final Object modifier;
   public final long startMs;
   public final long endMs;
   public final Object sourceModel;
   public final String title;
   public final Object textStyle;
   public final int flags;
   public final int tag;

   public ContentWrapper(LayoutScope scope, SummaryParser parser, InfoLabelSettings labelSettings, long startMs, long endMs, String title, int flags, int tag) {
      // Any tag outside 0 to 3 falls to the styled-text branch, whose casts fail on these
      // forecast-typed fields.
      this.tag = tag;
      this.modifier = scope;
      this.sourceModel = parser;
      this.textStyle = labelSettings;
      this.startMs = startMs;
      this.endMs = endMs;
      this.title = title;
      this.flags = flags;
   }

   public ContentWrapper(Modifier modifier, long startMs, long endMs, androidx.compose.ui.graphics.Color color, String title, androidx.compose.ui.text.TextStyle textStyle, int flags) {
      // Tag 4 comes only from this constructor.
      this.tag = 4;
      this.modifier = modifier;
      this.startMs = startMs;
      this.endMs = endMs;
      this.sourceModel = color;
      this.title = title;
      this.textStyle = textStyle;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int flags = this.flags;
      switch (this.tag) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changed).intValue();
            // The stored flags are passed on with bit 0 set. The incoming changed value is only
            // unboxed, so a non-Integer fails the cast.
            int updated = ComposerKt.changedFlags(flags | 1);
            BydScreens.DrawForecastRow((LayoutScope)this.modifier, (SummaryParser)this.sourceModel, (InfoLabelSettings)this.textStyle, this.startMs, this.endMs, this.title, composer, updated);
            break;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Integer)changed).intValue();
            int updated = ComposerKt.changedFlags(flags | 1);
            BydScreens.DrawForecastRow((LayoutScope)this.modifier, (SummaryParser)this.sourceModel, (InfoLabelSettings)this.textStyle, this.startMs, this.endMs, this.title, composer, updated);
            break;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            ((Integer)changed).intValue();
            int updated = ComposerKt.changedFlags(flags | 1);
            BydScreens.DrawForecastRow((LayoutScope)this.modifier, (SummaryParser)this.sourceModel, (InfoLabelSettings)this.textStyle, this.startMs, this.endMs, this.title, composer, updated);
            break;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            ((Integer)changed).intValue();
            int updated = ComposerKt.changedFlags(flags | 1);
            BydScreens.DrawForecastRow((LayoutScope)this.modifier, (SummaryParser)this.sourceModel, (InfoLabelSettings)this.textStyle, this.startMs, this.endMs, this.title, composer, updated);
            break;
         }
         // The changed argument is cast and null-checked, then ignored.
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changed).getClass();
            int updated = ComposerKt.changedFlags(flags | 1);
            Modifier modifier = (Modifier)this.modifier;
            long startMs = this.startMs;
            long endMs = this.endMs;
            androidx.compose.ui.graphics.Color color = (androidx.compose.ui.graphics.Color)this.sourceModel;
            String title = this.title;
            androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle)this.textStyle;
            AracHelpers.drawStyledText(modifier, startMs, endMs, color, title, textStyle, composer, updated);
         }
      }

      return Unit.INSTANCE;
   }
}
