/*
 * Stateless Releasable whose a() passes StateResetMapper.resetAll to DebugLog.update.
 */
package app.torvetro.ui;

import app.lifecycle.util.Releasable;

public final class ReleaseAction implements Releasable {
    @Override
    public final void a() {
        DebugLog debugLog = DebugLog.INSTANCE;
        DebugLog.update(StateResetMapper.resetAll);
    }
}
