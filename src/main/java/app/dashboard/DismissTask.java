/*
 * Runnable that acts on a presentation by kind: kind 0 restarts it through RedrawSession with
 * reason "olcu", and any other kind dismisses it if it is still showing.
 */
package app.dashboard;

import app.result.Results;

public final class DismissTask implements Runnable {
    public final int kind;
    public final DisplayPresentation dialog;
    /** The presentation's main handler and restart under the name this body reads them by: see RedrawSession. */
    private static final RedrawSession CameraSession = RedrawSession.INSTANCE;

    public DismissTask(DisplayPresentation dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        DisplayPresentation dialog = this.dialog;
        switch (this.kind) {
            case 0:
                CameraSession.restart(dialog, "olcu");
                return;
            default:
                if (dialog.isShowing()) {
                    // An earlier close reason is kept; "oturum" is set only when none exists.
                    if (dialog.closeReason == null) {
                        dialog.closeReason = "oturum";
                    }
                    // A throwing dismiss is caught and wrapped through Results.createFailure; the
                    // result is discarded, so the runnable ends normally.
                    try {
                        dialog.dismiss();
                    } catch (Throwable e) {
                        Results.createFailure(e);
                    }
                }
                return;
        }
    }
}
