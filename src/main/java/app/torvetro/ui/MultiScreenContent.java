/*
 * One replayable Compose call that serves seven composables, picked by the variant field. Each
 * constructor stores its arguments in four untyped slots (first, second, third, callback), plus
 * label and two ints. Five constructors fix variant themselves, and the first takes it as its last
 * argument. invoke casts the slots back to the types its branch needs, so a constructor and its
 * branch must agree on what each slot holds. For example, third holds a Modifier in every variant
 * except 3, where it holds a Function0.
 */
package app.torvetro.ui;

import app.automation2.ComponentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.climate.theme.ScreenState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.trip.CarSnapshot;
import kotlin.Function;
import kotlin.Unit;
import app.torvetro.ui2.ComponentUtils;

import java.util.List;
import java.util.Set;

public final class MultiScreenContent implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 5 each select a branch. Any other value, including the 6 fixed by one
     * constructor, runs ClickableHeader.
     */
    public final int variant;
    public final Object first;
    /**
     * In most variants this holds change flags. In variant 1 it is a plain int handed to
     * StatusCard as data.
     */
    public final int changed;
    public final Object second;
    public final Object third;
    public final String label;
    /**
     * Holds a Function or ComposableLambda, except in variant 2, where it holds a String.
     */
    public final Object callback;
    public final int changedFlags;

    /**
     * This is the only constructor that can produce variants 4 and 5. obj, obj2 and function must
     * match the casts of the chosen branch: variant 4 needs Function0, Function0 and
     * ComposableLambda, and variant 5 needs String, ImageVector and Function0. Otherwise invoke
     * throws ClassCastException.
     */
    public MultiScreenContent(String str, Modifier modifier2, Object obj, Object obj2, Function function, int i, int i2, int i3) {
        this.variant = i3;
        this.label = str;
        this.third = modifier2;
        this.first = obj;
        this.second = obj2;
        this.callback = function;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * str3 is kept in callback and reaches showStatItem as its last String argument.
     */
    public MultiScreenContent(ImageVector imageVector, String str, String str2, Modifier modifier2, String str3, int i, int i2) {
        this.variant = 2;
        this.first = imageVector;
        this.label = str;
        this.second = str2;
        this.third = modifier2;
        this.callback = str3;
        this.changed = i;
        this.changedFlags = i2;
    }

    public MultiScreenContent(Modifier modifier2, String str, String str2, Function0 function0, ComposableLambda composableLambda, int i, int i2) {
        this.variant = 6;
        this.third = modifier2;
        this.label = str;
        this.first = str2;
        this.second = function0;
        this.callback = composableLambda;
        this.changed = i;
        this.changedFlags = i2;
    }

    public MultiScreenContent(String str, ScreenState screenState, Function0 function0, Function1 function1, ComposableLambda composableLambda, int i, int i2) {
        this.variant = 3;
        this.label = str;
        this.first = screenState;
        this.third = function0;
        this.callback = function1;
        this.second = composableLambda;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Here i is stored in changed but forwarded as ordinary data, and i2 serves as the change
     * flags.
     */
    public MultiScreenContent(PreviewPanel previewPanel, int i, CarSnapshot carSnapshot, Modifier modifier2, String str, Function1 function1, int i2) {
        this.variant = 1;
        this.first = previewPanel;
        this.changed = i;
        this.second = carSnapshot;
        this.third = modifier2;
        this.label = str;
        this.callback = function1;
        this.changedFlags = i2;
    }

    public MultiScreenContent(List list, String str, Modifier modifier2, Set set, Function1 function1, int i, int i2) {
        this.variant = 0;
        this.first = list;
        this.label = str;
        this.third = modifier2;
        this.second = set;
        this.callback = function1;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer, and obj2 is only checked to be a Number.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DashboardComponents.SelectableItemList((List) this.first, this.label, (Modifier) this.third, (Set) this.second, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike the other branches, variant 1 sets bit 1 on changedFlags instead of
                // changed and passes no second flag word.
                DashboardComponents.StatusCard((PreviewPanel) this.first, this.changed, (CarSnapshot) this.second, (Modifier) this.third, this.label, (Function1) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                DashboardComponents.showStatItem((ImageVector) this.first, this.label, (String) this.second, (Modifier) this.third, (String) this.callback, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // Variant 3 takes its ComposableLambda from second and its Function0 from third,
                // the reverse of variant 6.
                DashboardComponents.drawSelectableRow(this.label, (ScreenState) this.first, (Function0) this.third, (Function1) this.callback, (ComposableLambda) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                GaugeComposablesKt.drawInfoTile(this.label, (Modifier) this.third, (Function0) this.first, (Function0) this.second, (ComposableLambda) this.callback, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                ComponentUtils.showTitleCard(this.label, (Modifier) this.third, (String) this.first, (ImageVector) this.second, (Function0) this.callback, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // Slot types match the variant 6 constructor: third is the Modifier, first a
                // String, second a Function0 and callback a ComposableLambda.
                ComponentsKt.ClickableHeader((Modifier) this.third, this.label, (String) this.first, (Function0) this.second, (ComposableLambda) this.callback, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
