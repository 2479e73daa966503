/*
 * Holds three static composition locals and a Banner composable. Banner turns the current app
 * colours into a CarColorPalette, builds a theme from that palette, and hands both, with the
 * wrapped content, to ComponentUtils.provideThemeLocals. The palette is remembered on the app
 * colours and the theme on the palette, so both are rebuilt only when the app colours change.
 * bannerOf lets Java callers reach Banner through an explicit composer and a defaults bitmask.
 */
package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.climate.theme.CarColorPalette
import app.climate.theme.ThemeDefaults
import app.torvetro.ui2.ComponentUtils
import app.climate.theme.accent
import app.climate.theme.background
import app.climate.theme.danger
import app.climate.theme.success
import app.climate.theme.surface
import app.climate.theme.text

object Styles {
    @JvmField
    public val defaultSpacing = staticCompositionLocalOf(LocalDefaults(29))

    @JvmField
    public val compactSpacing = staticCompositionLocalOf(StyleDefaults(0))

    @JvmField
    public val wideSpacing = staticCompositionLocalOf(LocalDefaults(29))

    /**
     * The arguments flag is not read here; it goes, together with the content and the constant 1,
     * into VerificationLambda.
     */
    @Composable
    public fun Banner(
        arguments: Boolean = true,
        useAnyReasoningBlocks: @Composable () -> Unit,
    ) {
        val appColors = LocalAppColors.current
        // Keyed on appColors, so the palette object stays the same across recompositions until the
        // colour set itself changes.
        val stableMessage: CarColorPalette =
            remember(appColors) {
                // The two branches differ in their fixed translucent colours, in accent alpha
                // (0.14 dark, 0.15 light), in text alpha (0.14 dark, 0.12 light), in the twelfth
                // entry (White or neutral) and in the final flag.
                if (appColors.isDark) {
                    CarColorPalette(
                        Color(0x52FFFFFF),
                        Color(0x8CFFFFFF),
                        Color(0x1412171F),
                        Color(0x2212171F),
                        appColors.card,
                        Color(0x3812171F),
                        appColors.background,
                        Color(0xC212171F),
                        appColors.surface,
                        appColors.accent,
                        appColors.accent.copy(alpha = 0.14f),
                        Color.White,
                        appColors.success,
                        appColors.text,
                        appColors.text.copy(alpha = 0.14f),
                        appColors.danger,
                        true,
                    )
                } else {
                    CarColorPalette(
                        Color(0x59000000),
                        Color(0x0FFFFFFF),
                        Color(0x17FFFFFF),
                        Color(0x24FFFFFF),
                        appColors.card,
                        Color(0x33FFFFFF),
                        appColors.background,
                        Color(0xC2F1F4F7),
                        appColors.surface,
                        appColors.accent,
                        appColors.accent.copy(alpha = 0.15f),
                        appColors.neutral,
                        appColors.success,
                        appColors.text,
                        appColors.text.copy(alpha = 0.12f),
                        appColors.danger,
                        false,
                    )
                }
            }
        // Keyed on the palette instance, which changes only when appColors does, so the theme is
        // not rebuilt on ordinary recompositions.
        val theme = remember(stableMessage) { ThemeDefaults.createTheme(stableMessage) }
        ComponentUtils.provideThemeLocals(
            theme,
            stableMessage,
            VerificationLambda(arguments, useAnyReasoningBlocks, 1),
        )
    }

    /** [Banner] for Java callers holding the content as a ComposableLambda (flag, content, composer, changed, defaults). */
    @JvmStatic
    @JvmName("Banner")
    fun bannerOf(
        arguments: Boolean,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) = app.torvetro.ui2.composeWith(composer) {
        // Bit 0 of default marks the flag as omitted. For example, default = 1 gives Banner(true),
        // and default = 0 passes the caller's arguments through. The content is invoked with the
        // current composer and 1.
        Banner(if (default and 1 != 0) true else arguments) { content.invoke(androidx.compose.runtime.currentComposer, 1) }
    }
}
