/*
 * Keeps a label, a list and a selection callback so one of four list composables can be called
 * again with a Composer. classId 0 calls DashboardComponents.drawGroupedList, 1 calls
 * SeatComponents.optionList, 2 calls CarControlScreensKt.showAppSelector, and any other value
 * calls SettingsFieldsKt.choiceEditor. Every target first takes changed with its lowest bit set,
 * then the Composer, then onSelect, label and items.
 */
package app.torvetro.ui;

import app.automation2.SettingsFieldsKt;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.panel.SeatComponents;
import kotlin.Unit;
import app.torvetro.ui2.CarControlScreensKt;
import java.util.List;

public final class ListDispatcher implements Function2<Object, Object, Object> {
    public final Function1 onSelect;
    public final String label;
    public final List items;
    public final int changed;
    public final int classId;

    /**
     * In this general form the caller supplies classId, so any of the four branches can be
     * reached.
     */
    public ListDispatcher(String label, List items, Function1 onSelect, int changed, int classId) {
        this.label = label;
        this.items = items;
        this.onSelect = onSelect;
        this.changed = changed;
        this.classId = classId;
    }

    /**
     * Putting the list first is what tells this form apart from the other. It always sets classId
     * 1, which is the optionList branch.
     */
    public ListDispatcher(List items, String label, Function1 onSelect, int changed) {
        this.items = items;
        this.label = label;
        this.onSelect = onSelect;
        this.changed = changed;
        this.classId = 1;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The list is handed over as the same reference; nothing here copies or filters
                // it.
                DashboardComponents.drawGroupedList(ComposerKt.changedBits(this.changed | 1), composer, this.onSelect, this.label, this.items);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SeatComponents.optionList(ComposerKt.changedBits(this.changed | 1), composer2, this.onSelect, this.label, this.items);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CarControlScreensKt.showAppSelector(ComposerKt.changedBits(this.changed | 1), composer3, this.onSelect, this.label, this.items);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any classId above 2, and any negative one, reaches this branch.
                SettingsFieldsKt.choiceEditor(ComposerKt.changedBits(this.changed | 1), composer4, this.onSelect, this.label, this.items);
                return Unit.INSTANCE;
        }
    }
}
