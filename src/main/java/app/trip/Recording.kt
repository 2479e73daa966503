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
    // Aynı alanlar, kayıt listesi çağıranlarının kullandığı adlarla.
    val name: String get() = ad
    /** The record's identity (its name), used as key for selection, deletion and thumbnails. */
    val id: String get() = ad
    val file: File get() = video
    val thumbnail: File? get() = onizleme
    val time: Long get() = baslangicMs
    val isProtected: Boolean get() = korunan
    val root: File? get() = kok
    val startedAt: Long get() = baslangicMs
    val size: Long get() = boyut
    val duration: Long? get() = sureMs
    val durationMs: Long? get() = sureMs
    val frameCount: Int? get() = kare
    val endReason: String? get() = bitisNedeni
    val errorReason: String? get() = hata
    val filePath: String get() = video.path
    /** Kayıt kapatılıp doğrulandı mı. */
    val completed: Boolean get() = dogrulandi
    /** The camera channel ([kanal]) as a field, for the Java readers (VideoTransformJob). */
    @JvmField
    val channel: Int = kanal

    /**
     * Prints every field, including the video, preview and root file paths.
     */
    override fun toString() =
        "Kayit(ad=$ad, video=$video, onizleme=$onizleme, baslangicMs=$baslangicMs, " +
            "kanal=$kanal, sureMs=$sureMs, kare=$kare, bitisNedeni=$bitisNedeni, " +
            "dogrulandi=$dogrulandi, boyut=$boyut, korunan=$korunan, hata=$hata, kok=$kok)"
}
