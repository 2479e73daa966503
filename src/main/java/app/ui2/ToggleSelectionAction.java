/*
 * Actions that write a captured int id into a shared nullable Integer state. Ids 0 and 1 always
 * select the id, and any other id toggles it.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleSelectionAction implements Function0<Object> {
    public final int lambdaId;
    public final int $id;
    public final MutableState $settings;

    public ToggleSelectionAction(int i, MutableState mutableState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$id = i;
        this.$settings = mutableState;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // Ids 0 and 1 behave identically: the state ends as the id, whatever its previous
                // value.
                Integer valueOf = Integer.valueOf(this.$id);
                this.$settings.setValue(valueOf);
                return Unit.INSTANCE;
            case 1:
                this.$settings.setValue(Integer.valueOf(this.$id));
                return Unit.INSTANCE;
            default:
                MutableState mutableState = this.$settings;
                Integer num = (Integer) mutableState.getValue();
                // For example, state 3 with id 5 becomes 5, state 5 with id 5 becomes null, and a
                // null state becomes 5.
                int i = this.$id;
                // Clears the selection when the same id is chosen again.
                mutableState.setValue((num == null || num.intValue() != i) ? Integer.valueOf(i) : null);
                return Unit.INSTANCE;
        }
    }
}
