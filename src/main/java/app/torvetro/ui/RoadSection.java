/*
 * Composable content for three setting switch rows over one Layout2 snapshot. Each variant reads
 * one boolean of the layout and ANDs it with the shared flag. It then remembers a FlagUpdater for
 * that row and draws the row through DashboardComponents.settingSwitchRow. The Function2 entry
 * point unboxes the composer and the flag argument and forwards both to the typed invoke.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.input.MediaUtilsKt;
import kotlin.Unit;

public final class RoadSection implements Function2<Object, Object, Object> {
  public final int $variant;
  public final Layout2 $state;
  /**
   * Passed to every row as its third argument and also ANDed into its first, so the first argument
   * is false whenever this flag is false, whatever the layout holds.
   */
  public final boolean $$shared;
  public final Function1 $onChange;

  public RoadSection(Layout2 state, boolean shared, Function1 onChange, int variant) {
    this.$variant = variant;
    this.$state = state;
    this.$$shared = shared;
    this.$onChange = onChange;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    invoke((Composer) obj, ((Number) obj2).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int $changed) {
    switch (this.$variant) {
      case 0: {
        // When the low two bits of $changed equal 2 and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if (($changed & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
          return;
        }
        Layout2 layout = this.$state;
        boolean enabled = layout.wallVehicle && this.$$shared;
        String title = MediaUtilsKt.localize("dk.arac");
        composer.startReplaceableGroup(-1811425806);
        Function1 onChange = this.$onChange;
        // The updater is rebuilt when onChange or the layout changed, or when nothing is
        // remembered yet. Keeping an old updater would copy from a stale Layout2.
        boolean changed = composer.changed(onChange) | composer.changed(layout);
        Object v1 = composer.rememberedValue();
        if (changed || v1 == Composer.Companion.getEmpty()) {
          // This row pairs wallVehicle with FlagUpdater variant 0. The other rows pair roadCorner
          // with 3 and roadSurround with 4.
          v1 = new FlagUpdater(0, onChange, layout);
          composer.updateRememberedValue(v1);
        }
        // The replaceable group brackets only the remember step, so each row keeps its remembered
        // updater in its own group.
        composer.endReplaceGroup();
        DashboardComponents.settingSwitchRow(enabled, title, this.$$shared, (Function1) v1, composer, 0, 0);
        return;
      }
      case 1: {
        if (($changed & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
          return;
        }
        Layout2 layout2 = this.$state;
        boolean enabled2 = layout2.roadCorner && this.$$shared;
        String title2 = MediaUtilsKt.localize("dz.yoldaKor");
        composer.startReplaceableGroup(635286982);
        Function1 onChange2 = this.$onChange;
        boolean changed2 = composer.changed(onChange2) | composer.changed(layout2);
        Object v12 = composer.rememberedValue();
        if (changed2 || v12 == Composer.Companion.getEmpty()) {
          v12 = new FlagUpdater(3, onChange2, layout2);
          composer.updateRememberedValue(v12);
        }
        composer.endReplaceGroup();
        DashboardComponents.settingSwitchRow(enabled2, title2, this.$$shared, (Function1) v12, composer, 0, 0);
        return;
      }
      default: {
        if (($changed & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
          return;
        }
        Layout2 layout3 = this.$state;
        boolean enabled3 = layout3.roadSurround && this.$$shared;
        String title3 = MediaUtilsKt.localize("dz.yoldaCevre");
        composer.startReplaceableGroup(635295459);
        Function1 onChange3 = this.$onChange;
        boolean changed3 = composer.changed(onChange3) | composer.changed(layout3);
        Object v13 = composer.rememberedValue();
        if (changed3 || v13 == Composer.Companion.getEmpty()) {
          v13 = new FlagUpdater(4, onChange3, layout3);
          composer.updateRememberedValue(v13);
        }
        composer.endReplaceGroup();
        DashboardComponents.settingSwitchRow(enabled3, title3, this.$$shared, (Function1) v13, composer, 0, 0);
        return;
      }
    }
  }
}
