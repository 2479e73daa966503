package app.enginesound

import android.graphics.Bitmap

/**
 * kapak takes part in the generated equals and hashCode, so two states holding different Bitmap
 * objects are unequal even with matching kapakAnahtar.
 */
data class Durum(
    val kod: String = "kapali",
    val paket: String = "",
    val uygulama: String = "",
    val baslik: String = "",
    val sanatci: String = "",
    val album: String = "",
    val sureMs: Long = -1,
    val konumMs: Long = 0,
    val guncellendiMs: Long = 0,
    val hiz: Float = 1f,
    val caliyor: Boolean = false,
    val kapak: Bitmap? = null,
    val kapakAnahtar: Int = 0,
    val kuyruk: List<Kuyruk> = emptyList(),
    val kuyrukAktifId: Long = -1,
    val onceki: Boolean = false,
    val sonraki: Boolean = false,
    val eylemler: Long = 0,
    val kaynak: String = "oturum",
    val bydTur: String? = null,
    val etkinlik: String? = null,
    val hazirlaniyor: Boolean = false,
)
