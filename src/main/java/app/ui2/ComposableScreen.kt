package app.ui2

import androidx.compose.runtime.Composer
import app.cache.ComposerKt
import app.input.localize
import app.layout.ArrangementSpec
import app.layout.ColumnLayout
import app.node.NodeSetters
import app.recording.AppScreens
import app.recording.AracHelpers
import app.recording.MathUtils
import D0.L_2
import H.K1_2
import androidx.compose.ui.Alignment.Companion
import androidx.compose.ui.Modifier.Companion
import app.ui.ModifierMaterializer
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLocal
import app.torvetro.ui2.VehicleUiHelpers

/** Small composable pieces; [type] selects which one is drawn. */
class ComposableScreen(@JvmField val type: Int) : Function2<Composer, Int, Unit> {

    /**
     * Every branch first checks the skip condition. When the low two bits of changed are 2 and the
     * composer reports it can skip, nothing is emitted and the previous output stands. Any type
     * outside 0..9 falls through to the else branch, not only 10.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val modifier = androidx.compose.ui.Modifier
        when (type) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    MathUtils.DialogContent(0, composer)
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AracHelpers.SpacerContent(6, composer)
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    MathUtils.PlaceholderContent(6, composer)
                }
            }

            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text comes from localize with the key exactly as given. All other
                    // arguments are positional defaults, so their order must match the parameter
                    // list of Text.
                    K1_2.b(localize("yh.sifreUret"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    K1_2.b(localize("yh.imeiSonAlti"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    K1_2.b(localize("ki.baslik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                }
            }

            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This text is a fixed literal, not a localization key, so it reads the same
                    // in every language. Its style is the primary text style recoloured with the
                    // current theme's accent colour, read through LocalTheme.
                    K1_2.b("YLD-XXXX-XXXX-XXXX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null,
                        L_2.a(DashboardComponents.primaryTextStyle(composer),
                            (composer.consume(ThemeLocal.localTheme) as Theme).palette.accent, 0L, null, null, null, 0L,
                            null, 0, 0L, null, null, 16777214), composer, 6, 0, 65534)
                }
            }

            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    K1_2.b(localize("yh.sl7Rehber"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Type 8 and the fallback both build a vertically scrolling column. The scroll
                    // state comes from rememberScroll on the same composer.
                    val stepModifier = VehicleUiHelpers.verticalScroll(
                        androidx.compose.foundation.layout.c_2.k(0.0f, 470f, 1, modifier),
                        VehicleUiHelpers.rememberScroll(composer))
                    // Children are spaced 12 apart and aligned to the start. The fallback centres
                    // its content instead.
                    val spaced = ColumnLayout.measurePolicy(ArrangementSpec.spacedBy(12f), androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, stepModifier)
                    val constructor = NodeSetters.Constructor
                    // Node emission order: open the reusable node, then create it on first
                    // insertion or reuse the existing one. Measure policy, locals, key hash and
                    // modifier are applied before any child is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(composer, NodeSetters.SetMeasurePolicy, spaced)
                    ComposerKt.updateNode(composer, NodeSetters.SetCompositionLocals, locals)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    // The compound key hash is written only on first insertion or when it differs
                    // from the remembered value. This skips a redundant setter call when
                    // recomposition leaves it unchanged.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(composer, NodeSetters.SetModifier, materialized)
                    // The four guide lines are emitted in key order 1 to 4, which is also their
                    // order in the column.
                    K1_2.b(localize("yh.sl7Rehber1"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                    K1_2.b(localize("yh.sl7Rehber2"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                    K1_2.b(localize("yh.sl7Rehber3"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                    K1_2.b(localize("yh.sl7Rehber4"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                    // Closes the node opened by startReusableNode. Every child above must be
                    // emitted before this call.
                    composer.endNode()
                }
            }

            9 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    K1_2.b(localize("yh.baslik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fallbackModifier = VehicleUiHelpers.verticalScroll(
                        androidx.compose.foundation.layout.c_2.k(0.0f, 470f, 1, modifier),
                        VehicleUiHelpers.rememberScroll(composer))
                    // Same node sequence as type 8, but the content is centred vertically instead
                    // of spaced.
                    val policy = ColumnLayout.measurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, fallbackModifier)
                    val constructor = NodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(composer, NodeSetters.SetMeasurePolicy, policy)
                    ComposerKt.updateNode(composer, NodeSetters.SetCompositionLocals, locals)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(composer, NodeSetters.SetModifier, materialized)
                    // FallbackContent is the only child of the centred column.
                    AppScreens.FallbackContent(0, composer)
                    composer.endNode()
                }
            }
        }
    }

    companion object {
        /**
         * Each instance carries no state but type, so these shared instances can be reused
         * anywhere. Fallback uses 10, which reaches the else branch.
         */
        @JvmField val Dialog = ComposableScreen(0)
        @JvmField val Spacer = ComposableScreen(1)
        @JvmField val Placeholder = ComposableScreen(2)
        @JvmField val PasswordGenerator = ComposableScreen(3)
        @JvmField val ImeiSixDigits = ComposableScreen(4)
        @JvmField val KiTitle = ComposableScreen(5)
        @JvmField val LicenseKey = ComposableScreen(6)
        @JvmField val Sl7Guide = ComposableScreen(7)
        @JvmField val Sl7GuideSteps = ComposableScreen(8)
        @JvmField val Heading = ComposableScreen(9)
        @JvmField val Fallback = ComposableScreen(10)
    }
}
