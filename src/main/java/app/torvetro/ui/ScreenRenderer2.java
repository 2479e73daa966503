package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: the second Function2 type of shared composable bodies, beside ComposeScreenRouter; the holders
 * (LambdaHolder 0-2, MotionSpecs 3-5, ComposableCache 6, ComposableSingletons 7-12, PaletteHolder 13,
 * ActionLambdaCache 18-19) wrap SCREEN_n in a ComposableLambdaImpl, which invokes it as (composer, changed).
 * Nothing in the tree names what these bodies draw (ComposableSingletons 7-12 are the drawer's side-panel pages of
 * routes 21, 24, 27, 28 and above); until their pages are written, each body only honours the skip check.
 */
public final class ScreenRenderer2 implements Function2 {
  public static final ScreenRenderer2 SCREEN_0 = new ScreenRenderer2(0);
  public static final ScreenRenderer2 SCREEN_1 = new ScreenRenderer2(1);
  public static final ScreenRenderer2 SCREEN_2 = new ScreenRenderer2(2);
  public static final ScreenRenderer2 SCREEN_3 = new ScreenRenderer2(3);
  public static final ScreenRenderer2 SCREEN_4 = new ScreenRenderer2(4);
  public static final ScreenRenderer2 SCREEN_5 = new ScreenRenderer2(5);
  public static final ScreenRenderer2 SCREEN_6 = new ScreenRenderer2(6);
  public static final ScreenRenderer2 SCREEN_7 = new ScreenRenderer2(7);
  public static final ScreenRenderer2 SCREEN_8 = new ScreenRenderer2(8);
  public static final ScreenRenderer2 SCREEN_9 = new ScreenRenderer2(9);
  public static final ScreenRenderer2 SCREEN_10 = new ScreenRenderer2(10);
  public static final ScreenRenderer2 SCREEN_11 = new ScreenRenderer2(11);
  public static final ScreenRenderer2 SCREEN_12 = new ScreenRenderer2(12);
  public static final ScreenRenderer2 SCREEN_13 = new ScreenRenderer2(13);
  public static final ScreenRenderer2 SCREEN_18 = new ScreenRenderer2(18);
  public static final ScreenRenderer2 SCREEN_19 = new ScreenRenderer2(19);

  public final int screenIndex;

  public ScreenRenderer2(int screenIndex) {
    this.screenIndex = screenIndex;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
