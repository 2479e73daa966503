package render;

import app.torvetro.arac.gosterge.CleanupWorker;
import app.torvetro.arac.gosterge.MirrorView;

/**
 * Posted to the main thread when a mirror's display binding changed: a visible display gets a new
 * session at the view's size, otherwise the mirror's owner is told it shows nothing.
 */
public final class VisibilityRunnable implements Runnable {
    public final MirrorView mirror;
    public final boolean visible;

    public VisibilityRunnable(MirrorView mirror, boolean visible) {
        this.mirror = mirror;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (mirror.released) return;
        if (visible) {
            mirror.recreateSurface(mirror.width, mirror.height, CleanupWorker.TEKRAR);
        } else {
            mirror.layoutCallback.invoke(Boolean.FALSE);
        }
    }
}
