/*
 * Renders one of a fixed set of localized text labels into a Compose composition, picked by an
 * integer variant fixed at construction. Each instance is a three-argument function that takes the
 * composer as its second argument and an int change mask as its third. It either skips its group
 * or looks up a localization key and passes the text to K1_2.b, sometimes with a style built from
 * the current composer. The companion exposes one prebuilt instance for each variant 0 to 22, and
 * several variants resolve to the same key with identical output.
 */
package app.ui2

import kotlin.Function3
import app.input.localize
import kotlin.Unit
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLocal
import app.torvetro.ui2.bodyTextStyle
import app.torvetro.ui2.buttonTextStyle
import app.torvetro.ui2.labelTextStyle
import colors.statusColor
import androidx.compose.runtime.Composer
import D0.L_2
import H.K1_2

/**
 * The variant is read on every invocation and never changes after construction. Values 0 to 21
 * each have a branch, and every other value, including 22 and any negative number, falls to the
 * else branch.
 */
class ButtonLabelLambdas(@JvmField val variant: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    /**
     * The result is always Unit. The real output is the effect on the composer: either a group
     * skip or one or more K1_2.b calls.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        // p2 must be a Composer and p3 a Number, otherwise these casts throw ClassCastException
        // before anything is emitted.
        val composer = p2 as Composer
        // Only bits 0x01 and 0x10 of this mask are tested below. A mask of 16 or 48 leaves 16
        // after masking and allows a skip, while 17 or 0 forces the label to be emitted even when
        // the composer is skipping.
        val changed = (p3 as Number).toInt()
        // Inputs unchanged and the composer allows it: skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
        // Each branch calls localize again on every pass that is not skipped, and no text is kept
        // in this class between passes.
        when (variant) {
        0 -> {
            // Branches that pass null in the slot before the composer end with 131070, and
            // branches that pass a style there end with 65534. Every branch in this class keeps
            // that pairing.
            K1_2.b(
                        localize("yh.sifreUret"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        // Variants 1, 13 and 15 all render the key ki.tamam with no style, so their output is
        // identical and only the instance differs.
        1 -> {
            K1_2.b(
                        localize("ki.tamam"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        2 -> {
            K1_2.b(
                        localize("ki.sonra"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        3 -> {
            K1_2.b(
                        localize("ki.ustte"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        4 -> {
            K1_2.b(
                        localize("ki.ayarlar"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        // Emits four calls in list order within the same group, rather than a single label. Each
        // status string is used twice: to build the localization key through HashCombiner.combine,
        // and to pick the colour through statusColor with the composer.
        5 -> {
            // One coloured bullet label per file status
            listOf("dosya", "silindi", "yok", "belirsiz").forEach { status ->
                        K1_2.b(
                            HashCombiner.combine("● ", localize(HashCombiner.combine("kc.", status))),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L_2.a(
                                bodyTextStyle(composer), statusColor(status, composer), 0L, null, null, null,
                                0L, null, 0, 0L, null, null, 16777214),
                            composer, 0, 0, 65534)
                    }
        }

        // Reads the current value of ThemeLocal.localTheme through the composer; if that value is
        // not a Theme the cast throws. The palette's button content colour is passed to L_2.a
        // together with buttonTextStyle.
        6 -> {
            K1_2.b(
                        localize("ek.mesajTamam"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        L_2.a(
                            buttonTextStyle(composer),
                            (composer.consume(ThemeLocal.localTheme) as Theme).palette.buttonContentColor,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534)
        }

        7 -> {
            K1_2.b(
                        localize("nb.rehber"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        8 -> {
            K1_2.b(
                        localize("nb.dosyadan"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        // Variants 9 and 10 hand a text style straight to K1_2.b without going through L_2.a. This
        // branch uses bodyTextStyle, while variant 10 and the else branch use labelTextStyle.
        9 -> {
            K1_2.b(
                        localize("pp.kartYok"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, bodyTextStyle(composer), composer, 0, 0, 65534)
        }

        10 -> {
            K1_2.b(
                        localize("pp.eklenebilir"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelTextStyle(composer), composer, 0, 0, 65534)
        }

        11 -> {
            K1_2.b(
                        localize("cs.pilDugme"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        12 -> {
            K1_2.b(
                        localize("cs.erisimDugme"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        13 -> {
            K1_2.b(
                        localize("ki.tamam"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        14 -> {
            K1_2.b(
                        localize("yh.sl7Rehber"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        15 -> {
            K1_2.b(
                        localize("ki.tamam"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        16 -> {
            K1_2.b(
                        localize("yh.debugHazirla"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        17 -> {
            K1_2.b(
                        localize("yh.sl7Ayarlar"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        18 -> {
            K1_2.b(
                        localize("yh.kes"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        19 -> {
            K1_2.b(
                        localize("yh.sl7Yenile"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        // Uses the same key as variant 0, just as variant 21 repeats variant 4, so each pair
        // renders identically.
        20 -> {
            K1_2.b(
                        localize("yh.sifreUret"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        21 -> {
            K1_2.b(
                        localize("ki.ayarlar"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
        }

        else -> {
            // Reached by variant 22 and by any value outside 0 to 21, so an unexpected variant
            // still renders this label instead of failing.
            K1_2.b(
                        localize("puan.nasil"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelTextStyle(composer), composer, 0, 0, 65534)
        }
        }
        }
        // Both the skip path and every branch of the when fall through to this return.
        return Unit
    }
    companion object {
        // 0 -> "yh.sifreUret"
        @JvmField
        val generatePasswordButton = ButtonLabelLambdas(0)
        // 1 -> "ki.tamam"
        @JvmField
        val okButton = ButtonLabelLambdas(1)
        // 2 -> "ki.sonra"
        @JvmField
        val laterButton = ButtonLabelLambdas(2)
        // 3 -> "ki.ustte"
        @JvmField
        val upButton = ButtonLabelLambdas(3)
        // 4 -> "ki.ayarlar"
        @JvmField
        val settingsButton = ButtonLabelLambdas(4)
        // 5 -> file-status row: "kc.dosya", "kc.silindi", "kc.yok", "kc.belirsiz", each in its status colour
        @JvmField
        val fileStatusRow = ButtonLabelLambdas(5)
        // 6 -> "ek.mesajTamam"
        @JvmField
        val messageOkButton = ButtonLabelLambdas(6)
        // 7 -> "nb.rehber"
        @JvmField
        val guideButton = ButtonLabelLambdas(7)
        // 8 -> "nb.dosyadan"
        @JvmField
        val fromFileButton = ButtonLabelLambdas(8)
        // 9 -> "pp.kartYok"
        @JvmField
        val noCardItem = ButtonLabelLambdas(9)
        // 10 -> "pp.eklenebilir"
        @JvmField
        val addableItem = ButtonLabelLambdas(10)
        // 11 -> "cs.pilDugme"
        @JvmField
        val pilButton = ButtonLabelLambdas(11)
        // 12 -> "cs.erisimDugme"
        @JvmField
        val accessButton = ButtonLabelLambdas(12)
        // 13 -> "ki.tamam"
        @JvmField
        val confirmButton = ButtonLabelLambdas(13)
        // 14 -> "yh.sl7Rehber"
        @JvmField
        val guideRouteButton = ButtonLabelLambdas(14)
        // 15 -> "ki.tamam"
        @JvmField
        val closeButton = ButtonLabelLambdas(15)
        // 16 -> "yh.debugHazirla"
        @JvmField
        val debugPrepareButton = ButtonLabelLambdas(16)
        // 17 -> "yh.sl7Ayarlar"
        @JvmField
        val sl7SettingsButton = ButtonLabelLambdas(17)
        // 18 -> "yh.kes"
        @JvmField
        val cutButton = ButtonLabelLambdas(18)
        // 19 -> "yh.sl7Yenile"
        @JvmField
        val sl7RefreshButton = ButtonLabelLambdas(19)
        // 20 -> "yh.sifreUret"
        @JvmField
        val passwordRegenButton = ButtonLabelLambdas(20)
        // 21 -> "ki.ayarlar"
        @JvmField
        val settingsPageButton = ButtonLabelLambdas(21)
        // 22 -> "puan.nasil"
        @JvmField
        val puanHowButton = ButtonLabelLambdas(22)
    }
}
