package app.torvetro.arac.gosterge;

import android.os.Parcel;

/**
 * Stand-in: the remote display session behind the mirror binder's codes 21 to 25 (with its
 * clipboard host). Their protocol is not in the tree, so every such request is refused with
 * "ekran:yok", the answer MirrorService gives when no session handler exists.
 */
public final class RemoteDisplaySession {
    public final SystemBridge.CaptureSession displayController;
    public final DisplayClipboardHost clipboardHost;
    /** The open session's id; 0 when none is open (DeathWatcher compares it). */
    public long sessionId;

    public RemoteDisplaySession(SystemBridge.CaptureSession displayController, DisplayClipboardHost clipboardHost) {
        this.displayController = displayController;
        this.clipboardHost = clipboardHost;
    }

    public synchronized void dispatchCommand(int code, Parcel data, Parcel reply) {
        reply.writeException(new IllegalStateException("ekran:yok"));
    }

    /** Ends the open session (none is ever opened here). */
    public synchronized void closeSession() {
        sessionId = 0;
    }
}
