package app.climate.theme

import androidx.compose.ui.graphics.Color

/**
 * An immutable set of sixteen colors plus a daytime flag ("TorvetroRenkleri"). The order follows
 * the toString labels: z background, s1..s3 surfaces, c/c2 borders, y/y2/y3 texts, v accent,
 * vz accent background, vy text on accent, iyi success, dik warning, dikz warning background,
 * teh danger, gunduzMu daytime. Java callers read the colors through the getters as packed longs.
 */
data class CarColorPalette(
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getSurface2") val surface2: Color,
    @get:JvmName("getSurface3") val surface3: Color,
    @get:JvmName("getBorder") val border: Color,
    @get:JvmName("getBorder2") val border2: Color,
    @get:JvmName("getText") val text: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getTextMuted") val textMuted: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getAccentBackground") val accentBackground: Color,
    @get:JvmName("getOnAccent") val onAccent: Color,
    @get:JvmName("getSuccess") val success: Color,
    @get:JvmName("getWarning") val warning: Color,
    @get:JvmName("getWarningBackground") val warningBackground: Color,
    @get:JvmName("getDanger") val danger: Color,
    @get:JvmName("isDaytime") val daytime: Boolean,
) {
    /**
     * The labels are short codes in field order: z background, s1 surface, s2 surface2, s3
     * surface3, c border, c2 border2, y text, y2 textSecondary, y3 textMuted, v accent, vz
     * accentBackground, vy onAccent, iyi success, dik warning, dikz warningBackground, teh danger,
     * gunduzMu daytime.
     */
    override fun toString(): String =
        "TorvetroRenkleri(z=$background, s1=$surface, s2=$surface2, s3=$surface3, c=$border, " +
            "c2=$border2, y=$text, y2=$textSecondary, y3=$textMuted, v=$accent, vz=$accentBackground, " +
            "vy=$onAccent, iyi=$success, dik=$warning, dikz=$warningBackground, teh=$danger, gunduzMu=$daytime)"

    companion object {
        // The last argument is daytime, false for lightPalette. The accent and warning backgrounds
        // are given as int colors, every other color as a long.
        @JvmField
        val lightPalette = CarColorPalette(
            Color(4278651407L), Color(4279375388L), Color(4279968040L), Color(4280823350L), Color(2151169606L),
            Color(2991543903L), Color(4294112502L), Color(4290758092L), Color(4288257959L), Color(4283748588L),
            Color(643092716), Color(4278393123L), Color(4284603026L), Color(4294623315L), Color(536526931),
            Color(4294927455L), false,
        )

        // darkPalette passes daytime true. Otherwise it has the same layout as lightPalette.
        @JvmField
        val darkPalette = CarColorPalette(
            Color(4294244088L), Color(4294967295L), Color(4293652209L), Color(4292665572L), Color(4292270557L),
            Color(4290363076L), Color(4279244575L), Color(4282468433L), Color(4284376172L), Color(4280115388L),
            Color(387801276), Color(4294769916L), Color(4278225742L), Color(4293302309L), Color(955496780),
            Color(4291832625L), true,
        )
    }
}
