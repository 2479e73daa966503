/*
 * Cleanup object returned from a disposable effect. On dispose, variant 0 stops the CamKontrolu
 * activities, and every other variant marks the gauge assist controller as not in use.
 */
package app.byd.ui;

import app.torvetro.arac.byd.CamKontrolu;
import app.torvetro.arac.gosterge.GaugeAssistController;
import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableAction implements DisposableEffectResult {
    public final int directoryBytes;

    public DisposableAction(int variant) {
        this.directoryBytes = variant;
    }

    @Override
    public final void dispose() {
        // The variant is fixed at construction, so each instance always performs the same cleanup.
        switch (this.directoryBytes) {
            case 0:
                CamKontrolu.INSTANCE.etkinleriDurdur();
                return;
            default:
                GaugeAssistController.INSTANCE.setInUse(false);
                return;
        }
    }
}
