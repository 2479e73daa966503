package app.torvetro.ui2

import androidx.compose.ui.graphics.Color

/**
 * A theme's thirteen colours, in the order the presets list them: grounds, border, three text
 * levels, the accent and the text on it, the three state colours and a second accent.
 *
 * The primary constructor takes the colours packed (Color.value as a Long), as the compiled Java
 * presets (ThemePresets) pass them; Kotlin callers use the Color constructor below. [extras] (the
 * secondary text colour) stays packed as a field, because the compiled Java callers read it so
 * (ActionLambda); the others are Colors.
 */
class ThemePalette(
    backgroundValue: Long,
    surfaceValue: Long,
    darkValue: Long,
    borderValue: Long,
    textColorValue: Long,
    @JvmField val extras: Long,
    textMutedValue: Long,
    accentValue: Long,
    buttonContentColorValue: Long,
    successValue: Long,
    warningValue: Long,
    errorValue: Long,
    accentSecondaryValue: Long,
) {
    /**
     * Kotlin callers' constructor (ThemeDefaults). [marker] only keeps its JVM signature apart from
     * the packed one's.
     */
    constructor(
        background: Color, surface: Color, dark: Color, border: Color, textColor: Color,
        extras: Color, textMuted: Color, accent: Color, buttonContentColor: Color,
        success: Color, warning: Color, error: Color, accentSecondary: Color,
        @Suppress("UNUSED_PARAMETER") marker: Unit = Unit,
    ) : this(
        pack(background), pack(surface), pack(dark), pack(border), pack(textColor),
        pack(extras), pack(textMuted), pack(accent), pack(buttonContentColor),
        pack(success), pack(warning), pack(error), pack(accentSecondary),
    )

    val background: Color = Color(backgroundValue.toULong())
    val surface: Color = Color(surfaceValue.toULong())
    val dark: Color = Color(darkValue.toULong())
    val border: Color = Color(borderValue.toULong())
    val textColor: Color = Color(textColorValue.toULong())
    val textMuted: Color = Color(textMutedValue.toULong())
    val accent: Color = Color(accentValue.toULong())
    val buttonContentColor: Color = Color(buttonContentColorValue.toULong())
    val success: Color = Color(successValue.toULong())
    val warning: Color = Color(warningValue.toULong())
    val error: Color = Color(errorValue.toULong())
    val accentSecondary: Color = Color(accentSecondaryValue.toULong())

    /** The secondary text colour as a Color. */
    val extrasColor: Color get() = Color(extras.toULong())

    /** This palette with the named colours replaced (as a data class copy). */
    fun copy(
        background: Color = this.background, surface: Color = this.surface, dark: Color = this.dark,
        border: Color = this.border, textColor: Color = this.textColor, extras: Color = this.extrasColor,
        textMuted: Color = this.textMuted, accent: Color = this.accent,
        buttonContentColor: Color = this.buttonContentColor, success: Color = this.success,
        warning: Color = this.warning, error: Color = this.error, accentSecondary: Color = this.accentSecondary,
    ): ThemePalette = ThemePalette(
        background, surface, dark, border, textColor, extras, textMuted, accent, buttonContentColor,
        success, warning, error, accentSecondary,
    )

    /** The thirteen colours packed, in constructor order. */
    fun packed(): LongArray = longArrayOf(
        pack(background), pack(surface), pack(dark), pack(border), pack(textColor), extras,
        pack(textMuted), pack(accent), pack(buttonContentColor), pack(success), pack(warning),
        pack(error), pack(accentSecondary),
    )

    override fun equals(other: Any?): Boolean =
        this === other || (other is ThemePalette && packed().contentEquals(other.packed()))

    override fun hashCode(): Int = packed().contentHashCode()

    override fun toString(): String =
        "ThemePalette(" + packed().joinToString { "#" + java.lang.Long.toHexString(it ushr 32) } + ")"

    companion object {
        private fun pack(color: Color): Long = color.value.toLong()

        /**
         * [base] with the given colours put in place: background, surface, dark, accent and the text
         * on the accent (ThemePresets' derived themes). [mask] is the compiled defaults mask over the
         * thirteen colours in constructor order: a set bit keeps [base]'s colour for that slot.
         */
        @JvmStatic
        fun derive(
            base: ThemePalette, background: Long, surface: Long, dark: Long, accent: Long,
            buttonContentColor: Long, mask: Int,
        ): ThemePalette {
            val v = base.packed()
            fun pick(bit: Int, given: Long) = if (mask and (1 shl bit) != 0) v[bit] else given
            return ThemePalette(
                pick(0, background), pick(1, surface), pick(2, dark), v[3], v[4], v[5], v[6],
                pick(7, accent), pick(8, buttonContentColor), v[9], v[10], v[11], v[12],
            )
        }
    }
}
