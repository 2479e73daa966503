package app.license.auto

import androidx.compose.runtime.State
import app.torvetro.arac.lisans.LisansYoneticisi

/** Lisans durumu: tür, isteğe bağlı içerik, mesaj ve kalan gün sayısı. */
data class LicenseStatus(
    @JvmField
    val type: LicenseType,
    val content: LicenseContent? = null,
    val message: String,
    val daysLeft: Long? = null,
) {
    override fun toString(): String =
        "LisansDurumu(tur=$type, icerik=$content, mesaj=$message, kalanGun=$daysLeft)"

    /** Java readers use both the field (PreferenceReader) and this getter (AnaContentLambda). */
    fun getType(): LicenseType = type

    val tip: LicenseType get() = type
    val plan: LicenseType get() = type

    companion object {
        /** The licence state LisansYoneticisi holds, read live. */
        val current: Current = Current
    }

    object Current {
        /** Not fully licensed: the held licence type does not open the features. */
        val limited: State<Boolean> = object : State<Boolean> {
            override val value: Boolean get() = !LisansYoneticisi.durum.value.type.isActive()
        }
    }
}
