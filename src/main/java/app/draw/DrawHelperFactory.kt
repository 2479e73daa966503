package app.draw

import android.os.Parcel
import app.torvetro.arac.gosterge.BinderSource
import app.torvetro.arac.gosterge.ParcelCallback

/**
 * The helper's code-6 route request: the channel-0 binding sequence it was read with, the package
 * shown on the cluster and the route address (MirrorService checks all three).
 */
class DrawHelperFactory(
    private val display: BinderSource,
    private val packageName: String?,
    private val uri: String,
) : ParcelCallback {
    override fun writeTo(parcel: Parcel) {
        parcel.writeLong(display.epoch)
        parcel.writeString(packageName)
        parcel.writeString(uri)
    }
}
