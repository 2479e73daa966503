/*
 * Sends one string field of a ProcessStatus to onResult: the label in mode 1, and the approvalId
 * in mode 0 and every other mode.
 */
package app.torvetro.ui;

import app.automation.ProcessStatus;

// Passes one of the item's strings to the callback, chosen by mode.
public final class NameDispatchAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onResult;
    public final ProcessStatus item;

    public NameDispatchAction(kotlin.jvm.functions.Function1 onResult, ProcessStatus item, int mode) {
        this.mode = mode;
        this.onResult = onResult;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // Fields are read when invoke runs, not when the action is built. Mode 0 and the default
        // branch do exactly the same thing.
        switch (this.mode) {
            case 0: {
                String b = this.item.approvalId;
                this.onResult.invoke(b);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String label = this.item.label;
                this.onResult.invoke(label);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String b = this.item.approvalId;
                this.onResult.invoke(b);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
