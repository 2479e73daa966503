/*
 * Runs an AdasHideStep with the stored settings through AdasBoxController.runLocked. Any Exception
 * is not rethrown but reported through setStatus with its message.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;

public final class GostergeStarter implements Runnable { public final Context context; public final boolean enabled; public final long delayMs; public final boolean force;
    @Override
    public final void run() {
        try { AdasBoxController.runLocked(new AdasHideStep(this.context, this.enabled, this.delayMs, this.force)); } catch (Exception e) {
            AdasBoxController.setStatus("Bekliyor/hata: " + e.getMessage()); } }
    public GostergeStarter(Context context, boolean enabled, long delayMs, boolean force) { this.context = context; this.enabled = enabled; this.delayMs = delayMs; this.force = force; } }
