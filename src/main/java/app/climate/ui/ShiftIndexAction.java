package app.climate.ui;

import java.util.List;

public final class ShiftIndexAction implements O3.a_2 {

    // 0 moves the item one place back, anything else one place forward
    public final int kind;

    public final String itemKey;

    public final int index;

    public final K.c0_2 order;

    public ShiftIndexAction(String itemKey, int index, K.c0_2 order, int kind) {
        this.kind = kind;
        this.itemKey = itemKey;
        this.index = index;
        this.order = order;
    }

    /**
     * The target position is computed from the captured index, not from the item's current place
     * in the list. For example, index 3 becomes 2 for kind 0 and 4 otherwise.
     */
    @Override
    public final Object invoke() {
        List items;
        List allItems = LayoutUtils.ALL_ITEMS;
        int kind = this.kind;
        String itemKey = this.itemKey;
        int index = this.index;
        K.c0_2 mutableState = this.order;
        switch (kind) {
            case 0:
                items = (List) mutableState.getValue();
                // No bounds check happens here. At index 0, kind 0 passes -1 to moveItem.
                index--;
                mutableState.setValue(LayoutUtils.moveItem(items, itemKey, index));
                break;
            default:
                items = (List) mutableState.getValue();
                index++;
                mutableState.setValue(LayoutUtils.moveItem(items, itemKey, index));
                break;
        }
        return A3.o_2.a;
    }
}
