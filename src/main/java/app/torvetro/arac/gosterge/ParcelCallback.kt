package app.torvetro.arac.gosterge

import android.os.Parcel

/** Bir bağlayıcı çağrısının argümanlarını Parcel'e yazar. */
fun interface ParcelCallback {
    fun writeTo(parcel: Parcel)
}
