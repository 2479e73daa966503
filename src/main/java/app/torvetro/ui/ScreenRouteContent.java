/*
 * Replays one of three button-like composables (selectableChip, VehicleScreens.ActionButton or
 * ComponentsKt.CheckableItem) with the same title, click handler, Modifier, two booleans and two
 * flag words. The three constructors differ only in parameter order and in the variant they fix,
 * so the order of the caller's arguments decides which composable runs. All three targets take the
 * flags and the Composer first, then the data.
 */
package app.torvetro.ui;

import app.automation2.ComponentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import screens.VehicleScreens;
import kotlin.Unit;

public final class ScreenRouteContent implements Function2<Object, Object, Object> {
    /**
     * 0 runs selectableChip, 1 runs ActionButton, and any other value, which here can only be 2,
     * runs CheckableItem.
     */
    public final int variant;
    public final String title;
    public final Function0 onClick;
    public final Modifier theme;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int changedFlags;

    /**
     * Order here is title, click, modifier, enabled, selected, and the variant is 2.
     */
    public ScreenRouteContent(String str, Function0 function0, Modifier modifier2, boolean z, boolean z2, int i, int i2) {
        this.variant = 2;
        this.title = str;
        this.onClick = function0;
        this.theme = modifier2;
        this.enabled = z;
        this.selected = z2;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Order here is title, enabled, modifier, selected, click, and the variant is 0.
     */
    public ScreenRouteContent(String str, boolean z, Modifier modifier2, boolean z2, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.title = str;
        this.enabled = z;
        this.theme = modifier2;
        this.selected = z2;
        this.onClick = function0;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Order here is title, modifier, enabled, selected, click, and the variant is 1.
     */
    public ScreenRouteContent(String str, Modifier modifier2, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.variant = 1;
        this.title = str;
        this.theme = modifier2;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and ignores the value of the int argument.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The processed flags come first, then the raw second flag word, the composer, and
                // finally onClick, theme, title, enabled and selected. The same order is used in
                // all three branches.
                DashboardComponents.selectableChip(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags, composer, this.onClick, this.theme, this.title, this.enabled, this.selected);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                VehicleScreens.ActionButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags, composer2, this.onClick, this.theme, this.title, this.enabled, this.selected);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Anything other than 0 or 1 ends up here.
                ComponentsKt.CheckableItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags, composer3, this.onClick, this.theme, this.title, this.enabled, this.selected);
                return Unit.INSTANCE;
        }
    }
}
