/*
 * Applies a mode chosen at construction. Mode 1 sets HomeState.reservedFlagS to false and calls
 * OkumaPlani.INSTANCE.setAnaEkranOnde(false). Mode 0 and any other value do nothing.
 */
package app.torvetro.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.torvetro.arac.byd.OkumaPlani;

public final class ModeSwitcher {
    public final int mode;

    public ModeSwitcher(int i) {
        this.mode = i;
    }

    private final void resetState() {
    }

    private final void releaseResources() {
    }

    private final void clearCache() {
    }

    public final void applyMode() {
        switch (this.mode) {
            case 0:
                break;
            case 1: {
                MutableStateFlow stateHolder = HomeState.reservedFlagS;
                Boolean bool = Boolean.FALSE;
                // getClass here only throws a NullPointerException if the flow is null, before
                // setValue runs.
                stateHolder.getClass();
                stateHolder.setValue(bool);
                // Runs after the flow has been set to false.
                OkumaPlani.INSTANCE.setAnaEkranOnde(false);
                break;
            }
            default:
                return;
        }
    }
}
