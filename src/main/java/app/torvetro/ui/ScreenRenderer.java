/*
 * Restart callback that reruns ComposeScreens.renderResultSection with a full set of captured
 * arguments and the composer it receives. It stores the ColumnScope receiver, the selection, the
 * draft, both lists, the titles and the three callbacks exactly as given. It replays them
 * unchanged, so a rerun draws from the same inputs as the call that created the callback.
 */
package app.torvetro.ui;

import app.automation2.LocalizedTitles;
import app.automation2.Network2;
import app.automation2.OtomasyonTaslagi;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class ScreenRenderer implements Function2<Object, Object, Object> {
  /**
   * Selects a switch branch. Every branch makes the same call, so the value has no effect on the
   * output.
   */
  public final int $variant;
  public final androidx.compose.foundation.layout.ColumnScope $this_resultSection;
  public final Network2 $selected;
  public final OtomasyonTaslagi $presets;
  public final Function1 $toggleSelect;
  public final List $filter;
  public final List $groups;
  public final boolean $selectable;
  public final LocalizedTitles $title;
  public final Function0 $onDismiss;
  public final Function1 $onSelect;
  public final Function1 $onValueChange;
  /**
   * Both flag words pass through updateChangedFlags on each rerun; only this first one has its
   * lowest bit set beforehand.
   */
  public final int $$changed;
  public final int $$changed1;

  public ScreenRenderer(androidx.compose.foundation.layout.ColumnScope resultSection, Network2 selected, OtomasyonTaslagi presets, Function1 toggleSelect, List filter, List groups, boolean selectable, LocalizedTitles title, Function0 onDismiss, Function1 onSelect, Function1 onValueChange, int changed, int changed1, int variant) {
    this.$variant = variant;
    this.$this_resultSection = resultSection;
    this.$selected = selected;
    this.$presets = presets;
    this.$toggleSelect = toggleSelect;
    this.$filter = filter;
    this.$groups = groups;
    this.$selectable = selectable;
    this.$title = title;
    this.$onDismiss = onDismiss;
    this.$onSelect = onSelect;
    this.$onValueChange = onValueChange;
    this.$$changed = changed;
    this.$$changed1 = changed1;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.$variant) {
      case 0: {
        Composer composer = (Composer) obj;
        // Example: a stored $$changed of 6 becomes 7 before updateChangedFlags, while $$changed1
        // goes in with no bit added.
        int $dirty = ComposerKt.updateChangedFlags(this.$$changed | 1);
        int $changed1 = ComposerKt.updateChangedFlags(this.$$changed1);
        // The receiver goes first, and the composer and the two flag words go last, in that order.
        ComposeScreens.renderResultSection(this.$this_resultSection, this.$selected, this.$presets, this.$toggleSelect, this.$filter, this.$groups, this.$selectable, this.$title, this.$onDismiss, this.$onSelect, this.$onValueChange, composer, $dirty, $changed1);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer2 = (Composer) obj;
        int $dirty2 = ComposerKt.updateChangedFlags(this.$$changed | 1);
        int $changed12 = ComposerKt.updateChangedFlags(this.$$changed1);
        ComposeScreens.renderResultSection(this.$this_resultSection, this.$selected, this.$presets, this.$toggleSelect, this.$filter, this.$groups, this.$selectable, this.$title, this.$onDismiss, this.$onSelect, this.$onValueChange, composer2, $dirty2, $changed12);
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer3 = (Composer) obj;
        int $dirty3 = ComposerKt.updateChangedFlags(this.$$changed | 1);
        int $changed13 = ComposerKt.updateChangedFlags(this.$$changed1);
        ComposeScreens.renderResultSection(this.$this_resultSection, this.$selected, this.$presets, this.$toggleSelect, this.$filter, this.$groups, this.$selectable, this.$title, this.$onDismiss, this.$onSelect, this.$onValueChange, composer3, $dirty3, $changed13);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer4 = (Composer) obj;
        int $dirty4 = ComposerKt.updateChangedFlags(this.$$changed | 1);
        int $changed14 = ComposerKt.updateChangedFlags(this.$$changed1);
        ComposeScreens.renderResultSection(this.$this_resultSection, this.$selected, this.$presets, this.$toggleSelect, this.$filter, this.$groups, this.$selectable, this.$title, this.$onDismiss, this.$onSelect, this.$onValueChange, composer4, $dirty4, $changed14);
        return Unit.INSTANCE;
      }
    }
  }
}
