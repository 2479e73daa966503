/*
 * Boolean-change callback that builds an updated Layout2 from a captured snapshot and hands it to
 * onValueChange. The variant picks which argument of Layout2.copy receives the new value and which
 * final int is passed. The captured snapshot is only read, as copy's source.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FlagUpdater implements Function1<Object, Object> {
  public final int $variant;
  public final Function1 $onValueChange;
  /**
   * The snapshot that every copy starts from. An updater built from an older snapshot yields a
   * copy of that older state, which is why RoadSection rebuilds its updater whenever the layout
   * changes.
   */
  public final Layout2 $logic;

  public FlagUpdater(int variant, Function1 onValueChange, Layout2 logic) {
    this.$variant = variant;
    this.$onValueChange = onValueChange;
    this.$logic = logic;
  }

  @Override
  public final Object invoke(Object obj) {
    boolean it = ((Boolean) obj).booleanValue();
    // Counting the arguments after the source object, the value goes 19th for variant 0, 2nd for
    // 1, 11th for 2, 12th for 3, 13th for 4, 4th for 5 and 5th for 6. Any other variant puts it
    // 14th. RoadSection builds variants 0, 3 and 4.
    switch (this.$variant) {
      case 0: {
        Layout2 block = Layout2.copy(this.$logic, null, false, null, false, false, null, null, null, null, false, false, false, false, false, null, null, null, null, it, 262143);
        // The copy is only passed on; this class keeps no reference to it.
        this.$onValueChange.invoke(block);
        return Unit.INSTANCE;
      }
      case 1: {
        Layout2 block2 = Layout2.copy(this.$logic, null, it, null, false, false, null, null, null, null, false, false, false, false, false, null, null, null, null, false, 524285);
        this.$onValueChange.invoke(block2);
        return Unit.INSTANCE;
      }
      case 2: {
        Layout2 block3 = Layout2.copy(this.$logic, null, false, null, false, false, null, null, null, null, false, it, false, false, false, null, null, null, null, false, 523263);
        this.$onValueChange.invoke(block3);
        return Unit.INSTANCE;
      }
      case 3: {
        Layout2 block4 = Layout2.copy(this.$logic, null, false, null, false, false, null, null, null, null, false, false, it, false, false, null, null, null, null, false, 522239);
        this.$onValueChange.invoke(block4);
        return Unit.INSTANCE;
      }
      case 4: {
        Layout2 block5 = Layout2.copy(this.$logic, null, false, null, false, false, null, null, null, null, false, false, false, it, false, null, null, null, null, false, 520191);
        this.$onValueChange.invoke(block5);
        return Unit.INSTANCE;
      }
      case 5: {
        Layout2 block6 = Layout2.copy(this.$logic, null, false, null, it, false, null, null, null, null, false, false, false, false, false, null, null, null, null, false, 524279);
        this.$onValueChange.invoke(block6);
        return Unit.INSTANCE;
      }
      case 6: {
        Layout2 block7 = Layout2.copy(this.$logic, null, false, null, false, it, null, null, null, null, false, false, false, false, false, null, null, null, null, false, 524271);
        this.$onValueChange.invoke(block7);
        return Unit.INSTANCE;
      }
      default: {
        Layout2 block8 = Layout2.copy(this.$logic, null, false, null, false, false, null, null, null, null, false, false, false, false, it, null, null, null, null, false, 516095);
        this.$onValueChange.invoke(block8);
        return Unit.INSTANCE;
      }
    }
  }
}
