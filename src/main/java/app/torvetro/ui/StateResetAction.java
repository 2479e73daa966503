/*
 * A no-argument callback that drops one OtomasyonTaslagi request and resets the screen's result,
 * loading, message and error states. kind chooses how the loading and message states are reset.
 */
package app.torvetro.ui;

import app.automation2.IdleState;
import app.automation2.OtomasyonTaslagi;
import app.automation2.SharedStateHolder;
import androidx.compose.runtime.MutableState;

public final class StateResetAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final OtomasyonTaslagi request;
    public final MutableState resultState;
    public final MutableState loadingState;
    public final MutableState messageState;
    public final MutableState errorState;

    public StateResetAction(OtomasyonTaslagi otomasyonTaslagi, MutableState resultState, MutableState loadingState, MutableState messageState, MutableState errorState, int kind) {
        this.kind = kind;
        this.request = otomasyonTaslagi;
        this.resultState = resultState;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.errorState = errorState;
    }

    public final Object invoke() {
        Object invoke;
        switch (this.kind) {
            case 0:
                // compareAndSet clears the shared store only while it still holds this request, so
                // a newer request stored in the meantime is left alone.
                SharedStateHolder.store.compareAndSet(this.request, null);
                this.resultState.setValue(kotlin.collections.EmptyList.INSTANCE);
                // Kind 0 routes the loading and message states through KadranServiceKt.showScreen
                // with ResetSessionAction; every other kind writes IdleState and an empty message
                // directly.
                ResetSessionAction resetSessionAction = ResetSessionAction.INSTANCE;
                KadranServiceKt.showScreen(this.loadingState, this.messageState, resetSessionAction);
                // In both branches the error is cleared last, after the result list is already
                // empty.
                this.errorState.setValue(null);
                invoke = kotlin.Unit.INSTANCE;
                break;
            default:
                SharedStateHolder.store.compareAndSet(this.request, null);
                this.resultState.setValue(kotlin.collections.EmptyList.INSTANCE);
                this.loadingState.setValue(IdleState.INSTANCE);
                this.messageState.setValue("");
                this.errorState.setValue(null);
                invoke = kotlin.Unit.INSTANCE;
                break;
        }
        return invoke;
    }
}
