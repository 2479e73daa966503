package app.commands

/** Simge, başlık ve özetten oluşan, tıklanabilen bir bilgi kartının verisi. */
internal class InfoCard(
    val ikon: androidx.compose.ui.graphics.vector.ImageVector,
    val baslik: String,
    val ozet: String,
    val fSpeed: String? = null,
    val gave: (() -> Unit)? = null,
    val tikla: () -> Unit,
)
