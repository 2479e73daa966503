/*
 * A no-argument action that commits a waiting move of one item in a list held in Compose state.
 * pending holds a Pair made of the item index and a packed Offset. When a move is waiting, the
 * action works out a target Place, clears pending, and then either reports a localized error
 * through onError or passes a changed copy of the list to onUpdate. Mode 0 gets the Place from
 * DashboardComponents.offsetCellPosition and any other mode uses findNearestCell; every other step
 * is the same in both branches.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;
import app.geometry.Offset;
import app.input.MediaUtilsKt;
import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

public final class ItemUpdateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onError;
    public final kotlin.jvm.functions.Function1 onUpdate;
    public final MutableState pending;
    public final Cam16Color editor;
    public final MutableState items;

    public ItemUpdateAction(kotlin.jvm.functions.Function1 onError, kotlin.jvm.functions.Function1 onUpdate,
                            MutableState pending, Cam16Color editor, MutableState items, int mode) {
        this.mode = mode;
        this.onError = onError;
        this.onUpdate = onUpdate;
        this.pending = pending;
        this.editor = editor;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Pair value = (Pair) this.pending.getValue();
                // A null pending value means no move is waiting, so the action returns Unit and
                // changes nothing.
                if (value != null) {
                    Place place = DashboardComponents.offsetCellPosition(this.editor,
                            this.items, ((Number) value.getFirst()).intValue(),
                            ((androidx.compose.ui.geometry.Offset) value.getSecond()).packedValue);
                    // pending is cleared before any check. Each move is therefore used up once,
                    // whether it ends in an update, an error or no change.
                    this.pending.setValue(null);
                    // If the computed Place equals the item's current entry, neither callback
                    // runs.
                    if (!place.equals(((List) this.items.getValue()).get(((Number) value.getFirst()).intValue()))) {
                        // BoardUtils.overlaps checks the new Place against the list for the moved
                        // index. A clash sends only the error and leaves the list untouched.
                        if (BoardUtils.overlaps((List) this.items.getValue(), ((Number) value.getFirst()).intValue(), place)) {
                            this.onError.invoke(MediaUtilsKt.localize("dz.sigmiyor"));
                        } else {
                            // A copy is edited, not the list held in items, and items itself is
                            // not written here. For index 2, only element 2 of the copy is
                            // replaced before the copy goes out through onUpdate.
                            java.util.ArrayList updated = app.collections.CollectionUtils.toMutableList((List) this.items.getValue());
                            updated.set(((Number) value.getFirst()).intValue(), place);
                            this.onUpdate.invoke(updated);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Pair value2 = (Pair) this.pending.getValue();
                if (value2 != null) {
                    Place place2 = DashboardComponents.findNearestCell(this.editor,
                            this.items, ((Number) value2.getFirst()).intValue(), ((androidx.compose.ui.geometry.Offset) value2.getSecond()).packedValue);
                    this.pending.setValue(null);
                    if (!place2.equals(((List) this.items.getValue()).get(((Number) value2.getFirst()).intValue()))) {
                        if (BoardUtils.overlaps((List) this.items.getValue(), ((Number) value2.getFirst()).intValue(), place2)) {
                            this.onError.invoke(MediaUtilsKt.localize("dz.sigmiyor"));
                        } else {
                            java.util.ArrayList updated2 = app.collections.CollectionUtils.toMutableList((List) this.items.getValue());
                            updated2.set(((Number) value2.getFirst()).intValue(), place2);
                            this.onUpdate.invoke(updated2);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
