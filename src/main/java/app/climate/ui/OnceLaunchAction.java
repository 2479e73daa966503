/*
 * Guards the start of a coroutine behind a launched flag. Once the flag is true, later calls do
 * nothing. Kind 0 passes a ConfirmCoroutine, built from the item, a DeferredAction, the flag and
 * status, to Y3.B_2.w together with the stored scope. Kind 1 does the same with a
 * RemoveItemCoroutine and an extra MutableState. The flag object itself is handed to each
 * coroutine.
 */
package app.climate.ui;
import androidx.compose.runtime.MutableState;

public final class OnceLaunchAction implements kotlin.jvm.functions.Function0<Object> {

    // 0 launches ConfirmCoroutine, anything else RemoveItemCoroutine
    public final int kind;

    public final RecentItem item;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final MutableState launched;

    /**
     * Holds a DeferredAction for kind 0 and a MutableState for kind 1. Each branch casts it back,
     * so each constructor fixes the kind that matches what it stores.
     */
    public final Object extra;

    public final MutableState status;

    public OnceLaunchAction(RecentItem recentItem, kotlinx.coroutines.CoroutineScope scope, MutableState launched, DeferredAction deferredAction, MutableState status) {
        this.kind = 0;
        this.launched = launched;
        this.item = recentItem;
        this.scope = scope;
        this.extra = deferredAction;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.launched;
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    // The flag is set before the coroutine object is built, so any later call
                    // already sees true. Nothing in this class sets it back to false.
                    mutableState.setValue(Boolean.TRUE);
                    Y3.B_2.w(this.scope, null, null, new ConfirmCoroutine(this.item, (DeferredAction) this.extra, mutableState, this.status, null), 3);
                }
                return kotlin.Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.launched;
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.TRUE);
                    // The argument order differs from kind 0: the flag comes before status, and
                    // extra comes last as a MutableState.
                    Y3.B_2.w(this.scope, null, null, new RemoveItemCoroutine(this.item, mutableState2, this.status, (MutableState) this.extra, null), 3);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1. Unlike the kind-0 constructor, it takes status before the extra state.
     */
    public OnceLaunchAction(RecentItem recentItem, kotlinx.coroutines.CoroutineScope scope, MutableState launched, MutableState status, MutableState extraState) {
        this.kind = 1;
        this.launched = launched;
        this.item = recentItem;
        this.scope = scope;
        this.status = status;
        this.extra = extraState;
    }
}
