/*
 * Cleanup that runs when its Compose DisposableEffect is disposed; kind chooses which shared flag
 * or log state is reset.
 */
package app.torvetro.ui;

import app.torvetro.arac.gosterge.GaugeAssistController;
import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableByKind implements DisposableEffectResult {
    public final int kind;

    /**
     * kind is fixed at construction, so one instance always performs the same reset.
     */
    public DisposableByKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        // Kinds 2 and 3 make the same setInUse(false) call, while kind 1 writes the sessionOpen
        // field directly. Any kind above 3 or below 0 updates DebugLog with
        // StateResetMapper.resetPartial.
        switch (this.kind) {
            case 0:
                HomeState.ignoredFlag.setValue(Boolean.FALSE);
                return;
            case 1: {
                GaugeAssistController gaugeAssist = GaugeAssistController.INSTANCE;
                GaugeAssistController.sessionOpen = false;
                return;
            }
            case 2: {
                GaugeAssistController gaugeAssist = GaugeAssistController.INSTANCE;
                GaugeAssistController.setInUse(false);
                return;
            }
            case 3: {
                GaugeAssistController gaugeAssist = GaugeAssistController.INSTANCE;
                GaugeAssistController.setInUse(false);
                return;
            }
            default:
                DebugLog debugLog = DebugLog.INSTANCE;
                DebugLog.update(StateResetMapper.resetPartial);
                return;
        }
    }
}
