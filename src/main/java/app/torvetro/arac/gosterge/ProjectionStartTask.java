/*
 * Runs the dash theme install or rollback once, then records the outcome in static
 * DashThemeInstaller fields. Afterwards it reapplies the hide state when AdasBoxController has a
 * context and hideAdas is on. That last step and the busy and forced flags sit in finally, so they
 * happen even if something other than an Exception escapes.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;

// Applies or rolls back the dash theme and records the outcome.
public final class ProjectionStartTask implements Runnable {
    public final boolean enable;
    public final boolean landscape;
    public final boolean fullscreen;
    public final String source;

    public ProjectionStartTask(String source, boolean enable, boolean landscape, boolean fullscreen) {
        this.enable = enable;
        this.landscape = landscape;
        this.fullscreen = fullscreen;
        this.source = source;
    }

    @Override
    public final void run() {
        boolean enable = this.enable;
        boolean landscape = this.landscape;
        boolean fullscreen = this.fullscreen;
        String source = this.source;
        Context ctx;
        try {
            try {
                if (enable) {
                    DashThemeInstaller.install(landscape, fullscreen);
                } else {
                    DashThemeInstaller.rollback();
                }
                // ready is cleared on success and set on failure, and notes records the source
                // only on failure.
                DashThemeInstaller.ready = false;
            } catch (Exception e) {
                DashThemeInstaller.ready = true;
                DashThemeInstaller.notes = source;
                String msg = e.getMessage();
                // Messages that name the channel become "desteklenmiyor:kanal". Messages already
                // starting with "desteklenmiyor:" are kept as they are. Anything else gets a
                // "hata:" prefix, and a null message uses the class name, so a message-less
                // IOException becomes "hata:IOException".
                if (msg != null && (msg.contains("AutoContainerNative") || msg.equals("AutoContainer yok"))) {
                    msg = "desteklenmiyor:kanal";
                }
                if (msg == null || !msg.startsWith("desteklenmiyor:")) {
                    if (msg == null) {
                        msg = e.getClass().getSimpleName();
                    }
                    msg = "hata:" + msg;
                }
                DashThemeInstaller.state = msg;
                System.err.println("KADRAN-SERIT " + DashThemeInstaller.state);
            }
        } finally {
            DashThemeInstaller.busy = false;
            DashThemeInstaller.forced = true;
            ctx = AdasBoxController.context;
            if (ctx != null) {
                if (AdasBoxController.hideAdas) {
                    AdasBoxController.applyHideState(ctx, true);
                }
            }
        }
    }
}
