package app.commands

/** Simge, başlık ve özetten oluşan, tıklanabilen bir bilgi kartının verisi. */
internal class InfoCard(
    val ikon: androidx.compose.ui.graphics.vector.ImageVector,
    val baslik: String,
    val ozet: String,
    val fSpeed: String? = null,
    val gave: (() -> Unit)? = null,
    val tikla: () -> Unit,
) {
    /** The card's click as a field, the name the Java row reads (MenuScreenKt.MenuItemRow). */
    @JvmField
    val onClick: () -> Unit = tikla

    /**
     * The compiled default-argument form the Java menu (MenuScreenKt) builds the cards with: bit 3 of
     * [defaults] leaves fSpeed at its default (null); gave is always left at its default there.
     */
    constructor(
        ikon: androidx.compose.ui.graphics.vector.ImageVector, baslik: String, ozet: String, fSpeed: String?,
        tikla: () -> Unit, defaults: Int,
    ) : this(ikon, baslik, ozet, if (defaults and 8 != 0) null else fSpeed, null, tikla)
}
