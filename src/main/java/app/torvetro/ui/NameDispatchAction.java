package app.torvetro.ui;

import app.automation.ProcessStatus;

// Passes one of the item's strings to the callback, chosen by mode.
public final class NameDispatchAction implements O3.a_2 {
    public final int mode;
    public final O3.c_2 onResult;
    public final ProcessStatus item;

    public NameDispatchAction(O3.c_2 onResult, ProcessStatus item, int mode) {
        this.mode = mode;
        this.onResult = onResult;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // Only mode 1 sends the label. Mode 0 and every unlisted mode send approvalId.
        switch (this.mode) {
            case 0: {
                String b = this.item.approvalId;
                this.onResult.invoke(b);
                return A3.o_2.a;
            }
            case 1: {
                String label = this.item.label;
                this.onResult.invoke(label);
                return A3.o_2.a;
            }
            default: {
                String b = this.item.approvalId;
                this.onResult.invoke(b);
                return A3.o_2.a;
            }
        }
    }
}
