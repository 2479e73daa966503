package app.torvetro.arac.gosterge;

import android.os.IBinder;

/**
 * Keeps the channel generation seen at registration. The check runs under the owner's lock, so it
 * cannot interleave with the channel being replaced.
 */
public final class BinderDeathWatcher implements IBinder.DeathRecipient { public final MirrorService owner; public final MirrorChannel watcherTarget; public final long generation;
    public BinderDeathWatcher(MirrorService owner, MirrorChannel target, long generation) { this.owner = owner; this.watcherTarget = target; this.generation = generation; }
    @Override
    public final void binderDied() {
        // React only if the channel has not been replaced since this watcher was registered
        synchronized (this.owner) { if (this.watcherTarget.sessionId == this.generation) { this.watcherTarget.onBinderDied(); } } }
}
