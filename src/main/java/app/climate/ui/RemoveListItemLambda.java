/*
 * Drop handler for a reorderable list. It looks up the dragged key and turns the drag distance in
 * scrollState, divided by offset, into a shift from the key's current index. It moves the key to
 * the clamped target, then clears the selection and the drag distance.
 */
package app.climate.ui;

import app.recording.ResourceLoader3;

import java.util.List;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class RemoveListItemLambda implements kotlin.jvm.functions.Function0<Object> {
    public final String itemKey;
    public final float offset;
    public final MutableState listState;
    public final MutableFloatState scrollState;
    public final MutableState selectedState;

    public RemoveListItemLambda(String key, float offset, MutableState listState, MutableFloatState scrollState, MutableState selectedState) {
        this.itemKey = key;
        this.offset = offset;
        this.listState = listState;
        this.scrollState = scrollState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        MutableState listState = this.listState;
        List items = (List) listState.getValue();
        String key = this.itemKey;
        int index = items.indexOf(key);
        MutableFloatState scrollState = this.scrollState;
        // A key that is no longer in the list skips the move, but the selection and drag distance
        // are still cleared below.
        if (index >= 0) {
            // Moves the item by the number of slots it was dragged, kept inside the list bounds
            listState.setValue(LayoutUtils.moveItem(items, key,
                    ResourceLoader3.clamp(Q3.a_2.D(scrollState.getFloatValue() / offset) + index, 0, B3.q.T(items))));
        }
        selectedState.setValue(null);
        scrollState.setFloatValue(0.0F);
        return kotlin.Unit.INSTANCE;
    }
}
