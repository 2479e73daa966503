/*
 * A no-argument callback that toggles one ActionCategory in a shared single-selection state.
 * Choosing the item that is already selected clears the selection, and choosing any other item
 * replaces it.
 */
package app.torvetro.ui;

import app.automation2.ActionCategory;
import androidx.compose.runtime.MutableState;

public final class SelectToggleAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final ActionCategory item;
    public final MutableState selectedState;

    /**
     * kind is stored, but every branch of invoke runs the same toggle, so its value does not
     * change the behavior.
     */
    public SelectToggleAction(ActionCategory actionCategory, MutableState selectedState, int kind) {
        this.kind = kind;
        this.item = actionCategory;
        this.selectedState = selectedState;
    }

    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0: {
                MutableState state = this.selectedState;
                ActionCategory item = this.item;
                // The test is by reference (==). Example: a null state becomes item; a second call
                // sets it back to null; if another category B is selected, the call swaps B for
                // item. The state's value is cast to ActionCategory, so it must hold that type or
                // null.
                state.setValue(((ActionCategory) state.getValue()) == item ? null : item);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 1: {
                MutableState state = this.selectedState;
                ActionCategory item = this.item;
                state.setValue(((ActionCategory) state.getValue()) == item ? null : item);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 2: {
                MutableState state = this.selectedState;
                ActionCategory item = this.item;
                state.setValue(((ActionCategory) state.getValue()) == item ? null : item);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            default: {
                MutableState state = this.selectedState;
                ActionCategory item = this.item;
                state.setValue(((ActionCategory) state.getValue()) == item ? null : item);
                result = kotlin.Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
