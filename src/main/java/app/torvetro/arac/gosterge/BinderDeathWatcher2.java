package app.torvetro.arac.gosterge;

import android.os.IBinder;

/** The overlay client's death: drops the overlay if that client is still the current one. */
public final class BinderDeathWatcher2 implements IBinder.DeathRecipient {
    public final IBinder client;

    public BinderDeathWatcher2(IBinder client) {
        this.client = client;
    }

    @Override
    public final void binderDied() {
        synchronized (DashboardOverlay.class) {
            if (DashboardOverlay.clientBinder == this.client) DashboardOverlay.disconnectClient();
        }
    }
}
