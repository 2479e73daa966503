package app.climate.ui;

import android.os.Parcel;

import app.torvetro.arac.gosterge.ParcelCallback;

public final class ParcelWriter implements ParcelCallback {
    public final int kind;
    public final DashboardBinder binder;

    public ParcelWriter(DashboardBinder binder, int kind) {

        this.kind = kind;
        this.binder = binder;
    }

    /**
     * Writes the binder as the only payload, whatever the kind.
     */
    @Override
    public final void writeTo(Parcel parcel) {
        switch (this.kind) {
            case 0:
                parcel.writeStrongBinder(this.binder);
                return;
            default:
                parcel.writeStrongBinder(this.binder);
                return;
        }
    }
}
