/*
 * Renders one of two settings cards as a Compose content lambda, with the branch fixed by the mode
 * set at construction. Each pass either skips or emits a row node holding a text column and a
 * button. In mode 0, the subtitle and button label follow a remembered isDefault state. In the
 * other mode they follow preferences.isConnected(). Click and result handlers are cached in the
 * composer's slots and rebuilt only when the instances they capture change, so every start and end
 * call for groups and nodes must stay paired in the order shown.
 */
package app.commands

import android.content.Context
import androidx.compose.foundation.layout.a_2
import app.torvetro.arac.byd.DispatchLambda
import app.torvetro.arac.byd.HashCombiner
import cards.ContextAction
import cards.DefaultAppHelper
import cards.LauncherResultHandler
import app.torvetro.ui2.ComponentUtils
import app.input.localize
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.text

/**
 * The private primary constructor is reached through the two public constructors below. They
 * differ only in parameter order, and each fixes mode to 0 or 1.
 */
class CardContent private constructor(
    // 0 = default app card, 1 = cleaning card
    val mode: Int,
    val context: Context,
    val preferences: ScreenState,
    val colors: CarColorPalette
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(context: Context, preferences: ScreenState, colors: CarColorPalette) :
            this(0, context, preferences, colors)

    /**
     * Preferences come before context here, and mode becomes 1, so invoke takes the else branch;
     * any mode other than 0 would take it too.
     */
    constructor(preferences: ScreenState, context: Context, colors: CarColorPalette) :
            this(1, context, preferences, colors)

    /**
     * The composer calls this with a scope, the Composer and the changed flags. Scope is ignored,
     * and the result is always Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val done = Unit
        val empty = Composer.Empty
        val palette = colors
        val rowScope = s.l0_2.a
        val modifier = androidx.compose.ui.Modifier
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The skip test masks the flags with 0x11. With changed = 16, 16 and 0x11 is 16,
                // so a composer that is skipping jumps to the group end. With changed = 17, the
                // result is 17, so the card renders.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1188550924)
                    // On first composition, rememberedValue returns Composer.Empty, so the state
                    // is built once from DefaultAppHelper.isDefault(context) and stored. Later
                    // passes reuse that object, even if context changes.
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = K.d_2.Q(DefaultAppHelper.isDefault(context), K.W_2.l)
                        composer.updateRememberedValue(remembered)
                    }
                    val isDefault = remembered as MutableState<Boolean>
                    composer.endReplaceGroup()
                    val contract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
                    composer.startReplaceGroup(-1188542524)
                    val contextChanged = composer.changedInstance(context)
                    var onResult = composer.rememberedValue()
                    // The result handler is rebuilt on first use and whenever a different context
                    // instance arrives. It receives the same isDefault object that the texts and
                    // the label read.
                    if (contextChanged || onResult === empty) {
                        onResult = LauncherResultHandler(context, isDefault, 27)
                        composer.updateRememberedValue(onResult)
                    }
                    val resultHandler = onResult as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // The StartActivityForResult contract and the cached handler go to b1.b_2.K0,
                    // whose result is kept as launcher and later serves as a key for the press
                    // action.
                    val launcher = b1.b_2.K0(contract, resultHandler, composer, 0)

                    val center = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, center, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = W.a_2.d(composer, modifier)
                    val nodeFactory = u0.j_2.b
                    // Opens the row node: a new node from nodeFactory on insertion, otherwise the
                    // existing node is reused. It stays open until the final endNode of this
                    // branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, rowLocals)
                    val setKeyHash = u0.j_2.g
                    // The key hash is written only when inserting, or when the stored value
                    // differs from compoundKeyHash, so unchanged passes skip the write.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        HashCombiner.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, rowContent)

                    // Weight 1.0 with fill true lets the text column take the row width the button
                    // does not use. 16 / 1.5f passes about 10.67 to a_2.r.
                    val weighted = with(rowScope) { modifier.weight(1.0f, true) }
                    val textModifier = a_2.r(weighted, 0.0f, 0.0f, 16 / 1.5f, 0.0f, 11)
                    val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = W.a_2.d(composer, textModifier)
                    // The column opens inside the row and closes right after the two texts, so the
                    // button becomes its sibling in the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
                    K.d_2.c0(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        HashCombiner.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, columnContent)
                    H.K1_2.b(
                        localize("ae.varsayilan.baslik"), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        D0.L_2.a(TextStyles2.title, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null,
                            null, 16777214),
                        composer, 0, 0, 65534
                    )
                    // Reading isDefault.value here and for the label ties this lambda's
                    // recomposition to that state. For example, true selects
                    // "ae.varsayilan.torvetro".
                    H.K1_2.b(
                        localize(
                            if (isDefault.value) "ae.varsayilan.torvetro" else "ae.varsayilan.byd"
                        ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(TextStyles2.body, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            null, 16777214),
                        composer, 0, 0, 65534
                    )
                    composer.endNode()

                    val label = localize(
                        if (isDefault.value) "ae.varsayilan.degistir" else "ae.varsayilan.yap"
                    )
                    composer.startReplaceGroup(1053899705)
                    // `or` is used instead of `||`, so all three changed checks run on every pass;
                    // each reads its own slot, and skipping one would shift the slots that follow.
                    // The press action is rebuilt when context, launcher or preferences changes.
                    val argumentsChanged = composer.changedInstance(context) or composer.changedInstance(launcher) or composer.changed(preferences)
                    var onPress = composer.rememberedValue()
                    if (argumentsChanged || onPress === empty) {
                        onPress = DispatchLambda(context, launcher, isDefault, preferences, 1)
                        composer.updateRememberedValue(onPress)
                    }
                    val pressAction = onPress as Function0<Any?>
                    composer.endReplaceGroup()
                    ComponentUtils.button(label, null, null, null, null, 0.0f, pressAction, composer, 0, 62)
                    // Closes the row opened at the top of this branch.
                    composer.endNode()
                }
            }
            else -> {
                // This branch uses the same row and column layout as mode 0, with no cached state
                // or launcher.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val center = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, center, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = W.a_2.d(composer, modifier)
                    val nodeFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, rowLocals)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        HashCombiner.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, rowContent)

                    val weighted = with(rowScope) { modifier.weight(1.0f, true) }
                    val textModifier = a_2.r(weighted, 0.0f, 0.0f, 16 / 1.5f, 0.0f, 11)
                    val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = W.a_2.d(composer, textModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
                    K.d_2.c0(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        HashCombiner.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, columnContent)
                    H.K1_2.b(
                        localize("ek.temizlikBaslik"), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        D0.L_2.a(TextStyles2.title, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null,
                            null, 16777214),
                        composer, 0, 0, 65534
                    )
                    // Connected shows "ek.temizlikSuruste"; otherwise "ek.temizlikAlt" is shown.
                    H.K1_2.b(
                        if (preferences.isConnected()) localize("ek.temizlikSuruste")
                        else localize("ek.temizlikAlt"),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(TextStyles2.body, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            null, 16777214),
                        composer, 0, 0, 65534
                    )
                    composer.endNode()
                    // This group wraps the conditional button, so it exists on both outcomes and
                    // the slots after it keep their positions.
                    composer.startReplaceGroup(1054027474)
                    // The button is emitted only when preferences.isConnected() is false;
                    // otherwise the group stays empty.
                    if (!preferences.isConnected()) {
                        val label = localize("ek.temizlikDugme")
                        composer.startReplaceGroup(1054029054)
                        val contextChanged = composer.changedInstance(context)
                        var onPress = composer.rememberedValue()
                        // ContextAction(context, 12) is cached and rebuilt only when the context
                        // instance changes.
                        if (contextChanged || onPress === empty) {
                            onPress = ContextAction(context, 12)
                            composer.updateRememberedValue(onPress)
                        }
                        val pressAction = onPress as Function0<Any?>
                        composer.endReplaceGroup()
                        ComponentUtils.button(label, null, null, null, null, 0.0f, pressAction, composer, 0, 62)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
        }
        // done is Unit, so the skip path and both branches return Unit.
        return done
    }
}
