package app.commands

/** Simge, başlık ve özetten oluşan, tıklanabilen bir bilgi kartının verisi. */
internal class InfoCard(
    val ikon: i0.f_2,
    val baslik: String,
    val ozet: String,
    val fSpeed: String? = null,
    val gave: (() -> Unit)? = null,
    val tikla: () -> Unit,
)
