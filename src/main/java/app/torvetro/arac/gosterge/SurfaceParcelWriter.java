/*
 * Writes a parcel for a surface hand-off in a fixed order. The order is: channel id (omitted for
 * kind 2), frame-handle epoch, width, height, optional crop, the Surface and the mirror's token
 * binder. Parcels are read back in write order, so any change to this sequence or to the kind 2
 * rule changes what the receiver sees.
 */
package app.torvetro.arac.gosterge;

import android.os.Parcel;
import android.view.Surface;

// Writes the frame key, size, optional crop and Surface into a parcel.
public final class SurfaceParcelWriter implements ParcelCallback {

    public final int kind; // 2 omits the channel id
    public final MirrorView gauge;
    public final BinderSource info;
    public final int width;
    public final int height;
    public final MirrorCrop extra;
    public final Surface surface;

    public SurfaceParcelWriter(int kind, MirrorView gauge, BinderSource info,
            int width, int height, MirrorCrop extra, Surface surface) {
        this.kind = kind;
        this.gauge = gauge;
        this.info = info;
        this.width = width;
        this.height = height;
        this.extra = extra;
        this.surface = surface;
    }

    @Override
    public final void writeTo(Parcel parcel) {
        int kind = this.kind;
        MirrorView gauge = this.gauge;
        if (kind != 2) {
            parcel.writeInt(gauge.channelId);
        }
        // info is dereferenced without a check, so it must not be null.
        parcel.writeLong(info.epoch);
        parcel.writeInt(width);
        parcel.writeInt(height);
        MirrorCrop extra = this.extra;
        if (extra != null) {
            // Crop data sits between the size and the Surface only when present, and no presence
            // marker is written for it.
            extra.writeTo(parcel);
        }
        surface.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(gauge.token);
    }
}
