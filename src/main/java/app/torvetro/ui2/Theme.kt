package app.torvetro.ui2

import graphics.ColorValue
import androidx.compose.ui.unit.Dp as Dimension

/**
 * ek, altMenu and aracSahnesi have defaults; ek precedes required fields, so positional callers
 * must name later arguments.
 */
data class Theme(
    val kimlik: String,
    val ad: String,
    val aciklama: String,
    val koyuMu: Boolean,
    @JvmField val palette: ThemePalette,
    val ek: Map<String, Any> = emptyMap(),
    val yazi: ThemeLabels,
    val kose: Dimension,
    val arkaPlan: BackgroundStyle,
    val arkaRenkleri: List<androidx.compose.ui.graphics.Color>,
    val kokpit: CockpitStyle,
    val hareket: HandMotion,
    val altMenu: BottomMenuStyle = BottomMenuStyle.ORTA,
) {
    /** The palette by role, packed as the compiled callers pass colours. */
    val colors: theme.ThemeColors get() = theme.ThemeColors(palette)

    /**
     * The compiled Java presets' constructor (ThemePresets): the corner radius in dp as an Int and
     * the compiled defaults mask last; bit 5 (or a null map) gives [ek] its default, bit 12 (or a
     * null style) [altMenu].
     */
    constructor(
        kimlikJ: String, adJ: String, aciklamaJ: String, koyuMuJ: Boolean, paletJ: ThemePalette,
        ekJ: Map<String, Any>?, yaziJ: ThemeLabels, koseDp: Int, arkaPlanJ: BackgroundStyle,
        arkaRenkleriJ: List<androidx.compose.ui.graphics.Color>, kokpitJ: CockpitStyle, hareketJ: HandMotion,
        altMenuJ: BottomMenuStyle?, mask: Int,
    ) : this(
        kimlikJ, adJ, aciklamaJ, koyuMuJ, paletJ,
        if (mask and (1 shl 5) != 0 || ekJ == null) emptyMap() else ekJ,
        yaziJ, Dimension(koseDp.toFloat()), arkaPlanJ, arkaRenkleriJ, kokpitJ, hareketJ,
        if (mask and (1 shl 12) != 0 || altMenuJ == null) BottomMenuStyle.ORTA else altMenuJ,
    )

    /** Holds the compiled callers' statics (Theme.local). */
    companion object {
        /**
         * [base] with the given fields put in place (ThemePresets' derived themes). [mask] is the
         * compiled defaults mask over the constructor's fields (0 = kimlik): a set bit, or a null
         * argument, keeps [base]'s value; [koyuMu] (bit 3) and [altMenu] (bit 12) always come from
         * [base].
         */
        @JvmStatic
        fun copy(
            base: Theme, kimlik: String?, ad: String?, aciklama: String?, palette: ThemePalette?,
            ek: Map<String, Any>?, yazi: ThemeLabels?, koseDp: Int, arkaPlan: BackgroundStyle?,
            arkaRenkleri: List<androidx.compose.ui.graphics.Color>?, kokpit: CockpitStyle?,
            hareket: HandMotion?, mask: Int,
        ): Theme {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return base.copy(
                kimlik = if (keep(0) || kimlik == null) base.kimlik else kimlik,
                ad = if (keep(1) || ad == null) base.ad else ad,
                aciklama = if (keep(2) || aciklama == null) base.aciklama else aciklama,
                palette = if (keep(4) || palette == null) base.palette else palette,
                ek = if (keep(5) || ek == null) base.ek else ek,
                yazi = if (keep(6) || yazi == null) base.yazi else yazi,
                kose = if (keep(7)) base.kose else Dimension(koseDp.toFloat()),
                arkaPlan = if (keep(8) || arkaPlan == null) base.arkaPlan else arkaPlan,
                arkaRenkleri = if (keep(9) || arkaRenkleri == null) base.arkaRenkleri else arkaRenkleri,
                kokpit = if (keep(10) || kokpit == null) base.kokpit else kokpit,
                hareket = if (keep(11) || hareket == null) base.hareket else hareket,
            )
        }
    }
}
