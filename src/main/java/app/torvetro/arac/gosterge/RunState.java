package app.torvetro.arac.gosterge;

import android.os.Parcel;

/** Arguments of the mirror service's crop update (code 14) for kind 0: the session, then the crop. */
public final class RunState implements ParcelCallback {
    public final MirrorView mirror;
    public final MirrorCrop crop;
    public final int kind;

    public RunState(MirrorView mirror, MirrorCrop crop, int kind) {
        this.mirror = mirror;
        this.crop = crop;
        this.kind = kind;
    }

    @Override
    public void writeTo(Parcel parcel) {
        parcel.writeLong(mirror.handleId);
        crop.writeTo(parcel);
    }
}
