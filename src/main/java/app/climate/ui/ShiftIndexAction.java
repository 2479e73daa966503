/*
 * Moves one keyed item of an ordered list, held in a MutableState, by one position. invoke reads
 * the current list and asks LayoutUtils.moveItem for a list with itemKey at index minus or plus
 * one. It then writes that list back into the state.
 */
package app.climate.ui;

import java.util.List;
import androidx.compose.runtime.MutableState;

public final class ShiftIndexAction implements kotlin.jvm.functions.Function0<Object> {

    // 0 moves the item one place back, anything else one place forward
    public final int kind;

    public final String itemKey;

    /**
     * The position recorded when the action was built; it is not looked up again in the current
     * list.
     */
    public final int index;

    public final MutableState order;

    public ShiftIndexAction(String itemKey, int index, MutableState order, int kind) {
        this.kind = kind;
        this.itemKey = itemKey;
        this.index = index;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        List items;
        List allItems = LayoutUtils.ALL_ITEMS;
        int kind = this.kind;
        String itemKey = this.itemKey;
        int index = this.index;
        MutableState mutableState = this.order;
        switch (kind) {
            case 0:
                items = (List) mutableState.getValue();
                // Example: index 2 with kind 0 asks moveItem for position 1. Index 0 gives -1, and
                // no bound is checked here, so moveItem alone decides what happens.
                index--;
                mutableState.setValue(LayoutUtils.moveItem(items, itemKey, index));
                break;
            default:
                items = (List) mutableState.getValue();
                index++;
                mutableState.setValue(LayoutUtils.moveItem(items, itemKey, index));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
