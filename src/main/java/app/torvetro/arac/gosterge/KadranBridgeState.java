package app.torvetro.arac.gosterge;

import android.os.Parcel;
import android.view.KeyEvent;

/** Arguments of the mirror service's key call (code 5): the session, then the key; kind 0 is back, any other enter. */
public final class KadranBridgeState implements ParcelCallback {
    public final MirrorView mirror;
    public final int kind;

    public KadranBridgeState(MirrorView mirror, int kind) {
        this.mirror = mirror;
        this.kind = kind;
    }

    @Override
    public void writeTo(Parcel parcel) {
        parcel.writeLong(mirror.handleId);
        parcel.writeInt(kind == 0 ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_ENTER);
    }
}
