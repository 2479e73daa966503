/*
 * Closes a RemoteDisplaySession when the watched remote binder dies, but only if sessionId still
 * equals the cookie captured for this watcher. This way a late death report for an older session
 * never closes a newer one, and the check and the close both happen under the session's monitor.
 */
package app.torvetro.arac.gosterge;

import android.os.IBinder;

public final class DeathWatcher implements IBinder.DeathRecipient {
    public final RemoteDisplaySession owner;

    public final long cookie;

    public DeathWatcher(RemoteDisplaySession owner, long cookie) {
        this.owner = owner;
        this.cookie = cookie;
    }

    @Override
    public final void binderDied() {
        RemoteDisplaySession session = this.owner;
        long expected = this.cookie;
        synchronized (session) {
            if (session.sessionId == expected) {
                session.closeSession();
            }
        }
    }
}
