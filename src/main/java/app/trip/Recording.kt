package app.trip

import java.io.File

/**
 * Kayıt varlığı.
 */
data class Recording(
    val ad: String,
    val video: File,
    val onizleme: File?,
    val baslangicMs: Long,
    val kanal: Int,
    val sureMs: Long?,
    val kare: Int?,
    val bitisNedeni: String?,
    val dogrulandi: Boolean,
    val boyut: Long,
    val korunan: Boolean,
    val hata: String?,
    val kok: File?,
) {
    /**
     * Prints every field, including the video, preview and root file paths.
     */
    override fun toString() =
        "Kayit(ad=$ad, video=$video, onizleme=$onizleme, baslangicMs=$baslangicMs, " +
            "kanal=$kanal, sureMs=$sureMs, kare=$kare, bitisNedeni=$bitisNedeni, " +
            "dogrulandi=$dogrulandi, boyut=$boyut, korunan=$korunan, hata=$hata, kok=$kok)"
}
