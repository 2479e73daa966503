package app.torvetro.arac.gosterge

import android.os.Parcel
import kotlin.jvm.internal.Ref

/** Paylaşılan son değeri Parcel'e yazar. */
class ParcelWriter(private val son: Ref.LongRef, private val bayrak: Int) : ParcelCallback {
    /**
     * Writes exactly one long, so the reader must read one long.
     */
    override fun writeTo(parcel: Parcel) = when (bayrak) {
        0 -> parcel.writeLong(son.element)
        else -> parcel.writeLong(son.element)
    }
}
