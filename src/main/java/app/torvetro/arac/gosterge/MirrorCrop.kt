package app.torvetro.arac.gosterge

import android.os.Parcel

/**
 * The crop of a cluster mirror as the helper's mirror service reads it (transactions 13 and 14):
 * four margin fractions, zoom and offsets, then the flip and key-mask flags.
 */
data class MirrorCrop(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val zoom: Float,
    val offsetX: Float,
    val offsetY: Float,
    val flip: Boolean,
    val mask: Boolean,
) {
    fun writeTo(parcel: Parcel) {
        for (value in floatArrayOf(left, top, right, bottom, zoom, offsetX, offsetY)) parcel.writeFloat(value)
        parcel.writeInt(if (flip) 1 else 0)
        parcel.writeInt(if (mask) 1 else 0)
    }

    companion object {
        /** No margins, no zoom or offset: the helper's own default layout. */
        @JvmField
        val DEFAULT = MirrorCrop(0f, 0f, 0f, 0f, 1f, 0f, 0f, false, false)
    }
}
