package app.dashboard;

import app.torvetro.arac.gosterge.GostergeMain;

/**
 * Kept out of the build: MainThreadTask's kinds 3 and 4, moved here verbatim. They call
 * GostergeMain.handleAction(int) and handleSecondaryAction(int), which no file declares, and no
 * line of the tree builds a MainThreadTask of these kinds.
 */
final class MainThreadTaskGostergeKinds implements Runnable {
    public final int kind;
    public final int arg;

    MainThreadTaskGostergeKinds(final int arg, final int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                GostergeMain.handleAction(this.arg);
                return;
            // Any kind other than 0 to 3 goes to handleSecondaryAction.
            default:
                GostergeMain.handleSecondaryAction(this.arg);
                return;
        }
    }
}
