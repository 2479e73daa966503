package app.torvetro.arac.gosterge

import android.os.Parcel

/** The argument of the helper's code-1 display query (channel 0): nothing beyond the interface token. */
class MirrorCallback : ParcelCallback {
    override fun writeTo(parcel: Parcel) {}
}
