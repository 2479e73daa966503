/*
 * Restart callback that reruns DispatchScreens.dispatchRow with the same token store, screen spec,
 * time, index, charge flag and two states that were captured when the callback was created. Only
 * the composer and the changed flags are supplied fresh on each run.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.torvetro.ui2.TokenStore;
import androidx.compose.runtime.State;

public final class DispatchAction implements Function2<Object, Object, Object> {
  public final TokenStore $tokenStore;
  public final ScreenSpec $screenSpec;
  public final long $time;
  public final int $index;
  public final boolean $needsCharge;
  public final State $firstState;
  public final State $secondState;
  /**
   * The caller's changed flags. On each run invoke ORs in the lowest bit and passes the result
   * through updateChangedFlags before handing it to dispatchRow.
   */
  public final int $$changed;

  public DispatchAction(TokenStore tokenStore, ScreenSpec screenSpec, long time, int index, boolean needsCharge, State firstState, State secondState, int changed) {
    this.$tokenStore = tokenStore;
    this.$screenSpec = screenSpec;
    this.$time = time;
    this.$index = index;
    this.$needsCharge = needsCharge;
    this.$firstState = firstState;
    this.$secondState = secondState;
    this.$$changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int $dirty = ComposerKt.updateChangedFlags(this.$$changed | 1);
    DispatchScreens.dispatchRow(this.$tokenStore, this.$screenSpec, this.$time, this.$index, this.$needsCharge, this.$firstState, this.$secondState, composer, $dirty);
    return Unit.INSTANCE;
  }
}
