package app.torvetro.arac.gosterge;

import android.os.Parcel;
import android.view.MotionEvent;

/** Arguments of the mirror service's touch call (code 4): the session, then the event. */
public final class RemoteRequest implements ParcelCallback {
    public final MirrorView mirror;
    public final MotionEvent event;
    /** 1: a touch event (the only kind sent). */
    public final int kind;

    public RemoteRequest(MirrorView mirror, MotionEvent event, int kind) {
        this.mirror = mirror;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void writeTo(Parcel parcel) {
        parcel.writeLong(mirror.handleId);
        event.writeToParcel(parcel, 0);
    }
}
