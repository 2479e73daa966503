/*
 * Stores an icon, a label and a click callback so one of four icon-and-label composables can be
 * called again with a Composer. classId 0 calls DashboardComponents.clickableIconRow, 1 calls
 * IconButtons.IconLabelButton, 2 calls ComposeScreens.IconTile, and any other value calls
 * LocationScreens.showIconButton. Every branch passes icon, label and onClick in that order,
 * followed by the Composer and changed with its lowest bit set.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.graphics.IconGraphic;
import kotlin.Unit;

public final class IndexedActionWithArgs implements Function2<Object, Object, Object> {
    public final IconGraphic icon;
    public final String label;
    /**
     * This callback is passed to the target as it is and is never called by this class.
     */
    public final Function0 onClick;
    public final int changed;
    /**
     * Negative or out-of-range values are not rejected; they reach the default branch.
     */
    public final int classId;

    public IndexedActionWithArgs(IconGraphic icon, String label, Function0 onClick, int changed, int classId) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.classId = classId;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DashboardComponents.clickableIconRow(this.icon, this.label, this.onClick, composer, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                IconButtons.IconLabelButton(this.icon, this.label, this.onClick, composer2, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens.IconTile(this.icon, this.label, this.onClick, composer3, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This branch is reached by every classId above 2 and by every negative value.
                LocationScreens.showIconButton(this.icon, this.label, this.onClick, composer4, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
