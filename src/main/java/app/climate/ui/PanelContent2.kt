/*
 * Renders one of several Compose content bodies. The chosen body depends on caseIndex (0 to 20,
 * plus a fallback for any other value), using the two values captured in state and extra. Each
 * call receives a Composer and an integer of change flags, casts state and extra to the types that
 * case expects, and always returns Unit. Case 19 hands off to renderState, which switches on a
 * RunMode. Callbacks handed to child composables are cached in the composer's remembered slots and
 * rebuilt only when their inputs change. Layout cases emit a reusable node, set its values, add
 * children and then close it, in that order.
 */
@file:Suppress("UNCHECKED_CAST")

package app.climate.ui

import android.content.SharedPreferences
import app.automation.ProcessStatus
import app.climate.theme.LightStatus
import app.climate.theme.RunMode
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles2
import app.climate.theme.ThemeLocals
import app.torvetro.ui2.ThemePalette
import app.commands.CommandAction
import app.dashboard.CameraDialSettings
import app.dashboard.DialPacket
import app.dashboard.DialPanels
import app.format.UtilsFormat
import kotlinx.coroutines.CoroutineScope
import app.sync.CloudState
import app.sync.CloudStateText
import app.trip.AppPreferences
import app.trip.CarSnapshot
import app.util.LocaleTable
import app.torvetro.arac.byd.CompositeKeys
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.callbacks.PanelControllerAction
import app.torvetro.common.BrandColors
import app.torvetro.common.CommonViews
import app.torvetro.common.DetailViews
import app.torvetro.common.ImageViews
import app.torvetro.common.NumberFormats
import app.torvetro.common.ThemeSettings
import app.torvetro.modifiers.ScaledModifiers
import app.torvetro.pages.PanelPages
import app.ui2.ButtonPalettes
import app.torvetro.settings.CardContent
import app.torvetro.settings.PreferenceAction
import app.torvetro.ui.AppBrand
import app.torvetro.ui.AppTypography
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.ComposeStyles
import app.torvetro.ui.ContentCard
import app.torvetro.ui.FlowAction
import app.torvetro.ui.HeaderBlocks
import app.torvetro.ui.PackageEntry
import app.torvetro.ui.PanelController
import app.torvetro.ui.PanelLocals
import app.torvetro.ui.Place
import app.torvetro.ui.ProcessAction
import app.torvetro.ui.ProcessCallbackAction
import app.torvetro.ui.SelectionCallback
import app.torvetro.ui.SettingsRows
import app.torvetro.ui.SettingsToggleHandler
import app.torvetro.ui.StringCallbackAction
import app.torvetro.ui.ValueUpdateMapper
import app.automation2.OtomasyonTaslagi
import app.torvetro.vehicle.VehiclePanels
import app.torvetro.vehicle.VehicleStatus
import app.torvetro.widgets.GaugeViews
import app.torvetro.widgets.GaugeWidgets
import app.torvetro.widgets.InfoCards
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import app.torvetro.ui.hint
import app.torvetro.ui.surface
import app.torvetro.ui.text

/**
 * Composable content bodies sharing one class; [caseIndex] selects which body runs,
 * [state] and [extra] are the values it captured.
 */
class PanelContent2(
    val state: Any?,
    val caseIndex: Int,
    val extra: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Body for case 19. It switches on the RunMode held in state and draws the matching page for
     * the ScreenState held in extra. Each branch is wrapped in its own replace group with a
     * distinct key, so changing the mode swaps that slot's content instead of reusing the previous
     * branch's remembered values. A null or unlisted RunMode falls to the else branch and throws
     * the error built by PanelSupport.noBranchMatched.
     */
    private fun renderState(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. Any other bit pattern, or a composer that cannot skip, renders the body
        // again.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A nullable cast: a null state does not fail here, but it reaches the else branch of
            // the when below.
            val runMode = state as RunMode?
            val start = androidx.compose.ui.Alignment.Start
            // This is a non-null cast, so every mode, including those that ignore the screen
            // state, fails with a cast exception if extra is null.
            val screenState = extra as ScreenState
            val modifier = androidx.compose.ui.Modifier
            when (runMode) {
                RunMode.ARACIM -> {
                    composer.startReplaceGroup(676239935)
                    PanelPages.Overview(screenState, composer, 0)
                    composer.endReplaceGroup()
                }
                RunMode.OLCUMLER -> {
                    composer.startReplaceGroup(676241860)
                    // This branch and AYARLAR pass the screen state's rawValue, while ARACIM
                    // passes the ScreenState object itself.
                    VehiclePanels.InfoPage(screenState.rawValue(), composer, 0)
                    composer.endReplaceGroup()
                }
                RunMode.GOSTERGE -> {
                    composer.startReplaceGroup(676244212)
                    // The gauge page depends on this capability flag. When it is false, the branch
                    // shows a localized warning text instead of the transfer view.
                    if (YetenekDeposu.guncel.yetenekler.gostergeAktarimi) {
                        composer.startReplaceGroup(676246362)
                        // The snapshot is read during composition, so TransferView receives
                        // whatever currentValue returns at this pass.
                        val snapshot = screenState.currentValue()
                        composer.startReplaceGroup(676247106)
                        // The close callback is rebuilt only when screenState has changed or the
                        // slot is still Composer.Empty on first composition. Otherwise the same
                        // CommandAction instance is reused, which keeps TransferView's callback
                        // argument stable across recompositions.
                        val changed = composer.changed(screenState)
                        var onClose = composer.rememberedValue()
                        if (changed || onClose === Composer.Empty) {
                            onClose = CommandAction(screenState, 26)
                            composer.updateRememberedValue(onClose)
                        }
                        composer.endReplaceGroup()
                        GaugeWidgets.TransferView(snapshot, onClose as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // A separate replace group keeps the warning's slots apart from the
                        // transfer branch's remembered callback, so toggling the capability flag
                        // does not mix them.
                        composer.startReplaceGroup(-511096770)
                        val warning = LocaleTable.text("dl5.uyari")
                        // The warning text is coloured with the positive colour of the palette
                        // read from ThemeLocals.LocalPalette. It keeps every other attribute of
                        // TextStyles2.body.
                        val style = D0.L_2.a(
                            TextStyles2.body, (composer.consume(ThemeLocals.LocalPalette) as ThemePalette).positive,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
                        )
                        // Padding is 24 divided by 1.5, which is 16. The same divisor of 1.5 is
                        // applied to the other raw sizes in this file.
                        val padded = androidx.compose.foundation.layout.a_2.n(modifier, 24.toFloat() / 1.5f)
                        H.K1_2.b(
                            warning, padded, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 65532
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                RunMode.AYARLAR -> {
                    composer.startReplaceGroup(676254697)
                    DetailViews.Details(screenState.rawValue(), composer, 0)
                    composer.endReplaceGroup()
                }
                RunMode.SINYAL_KAMERA -> {
                    composer.startReplaceGroup(676258139)
                    PanelPages.Start(0, composer)
                    composer.endReplaceGroup()
                }
                RunMode.OTOMASYON -> {
                    composer.startReplaceGroup(676261180)
                    CommonViews.Summary(0, composer)
                    composer.endReplaceGroup()
                }
                RunMode.GORUNUM -> {
                    composer.startReplaceGroup(676266662)
                    // A full-width column (fraction 1.0) made scrollable by a scroll state that is
                    // remembered per composition position.
                    val columnModifier = CommonViews.scrollable(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                        CommonViews.rememberScroll(composer)
                    )
                    // Children are stacked from the top and aligned to the start edge.
                    val measurePolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = W.a_2.d(composer, columnModifier)
                    val factory = u0.j_2.b
                    // Node emission order: a new node is created only while the composer is
                    // inserting, and an existing node is reused otherwise. The measure policy, the
                    // composition local map and the modifier are then handed over before the child
                    // content and endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, localMap)
                    val setKeyHash = u0.j_2.g
                    // The compound key hash is passed on only on insert or when the remembered
                    // value no longer matches it, which avoids repeating the update on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, nodeModifier)
                    // The single child of the scrollable column.
                    VehicleStatus.Content(0, composer)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                RunMode.ABRP -> {
                    composer.startReplaceGroup(676273152)
                    PanelPages.Extras(0, composer)
                    composer.endReplaceGroup()
                }
                RunMode.YARDIMCI -> {
                    composer.startReplaceGroup(676276611)
                    CommonViews.Shortcuts(0, composer)
                    composer.endReplaceGroup()
                }
                RunMode.MEDYA -> {
                    composer.startReplaceGroup(676278762)
                    // MEDYA builds the same scrollable column as GORUNUM. It also adds 16 of
                    // padding (24 / 1.5) before scrolling, so the padding scrolls with the
                    // content, and it shows InfoCards.Content instead.
                    val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val columnModifier = CommonViews.scrollable(
                        androidx.compose.foundation.layout.a_2.n(fullWidth, 24.toFloat() / 1.5f),
                        CommonViews.rememberScroll(composer)
                    )
                    val measurePolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = W.a_2.d(composer, columnModifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, localMap)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, nodeModifier)
                    InfoCards.Content(0, composer)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                else -> throw PanelSupport.noBranchMatched(676239530, composer, false)
            }
        }
        // Every branch, including the skipped path, ends here with Unit. The throwing else branch
        // is the only exception.
        return Unit
    }

    /**
     * Entry point called with the composer and the change flags. Every case repeats the same skip
     * check before drawing, and every non-skipped case casts state and extra to the types it
     * needs. A captured value of the wrong type therefore fails with a cast exception when that
     * case runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Hoisted once so the layout cases can use the base Modifier without a qualifier.
        val modifier = androidx.compose.ui.Modifier
        // The sentinel that marks a remembered slot as never written. The callback caches below
        // compare against it by identity.
        val empty = Composer.Empty
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 0 forwards both captured values to ClimatePanel.Content unchanged,
                    // passing 0 as its flags.
                    ClimatePanel.Content(state as ClimatePanelState, extra as ClimatePanelActions, composer, 0)
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The State is passed through without reading its value here, so only
                    // renderPanel's own reads track it.
                    val holder = extra as State<Any?>
                    DialPanels.renderPanel(state as DialPacket, holder, composer, 48)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1485488903)
                    val preferences = state as SharedPreferences
                    // changedInstance compares by instance, so a different SharedPreferences
                    // object rebuilds the PreferenceAction. The MutableState in extra is captured
                    // only when the action is rebuilt. If extra is swapped while the preferences
                    // stay the same, the old action keeps the earlier state.
                    val changed = composer.changedInstance(preferences)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        val flagState = extra as MutableState<Any?>
                        onClick = PreferenceAction(preferences, flagState, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // The remembered action becomes the click handler. It is paired with
                    // ButtonPalettes.content as the content argument.
                    H.P0_2.e(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ButtonPalettes.content, composer, 805306368, 510
                    )
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Two composition locals are provided to the card content: LocalEnabled fixed
                    // to true, and LocalOnAction set to the remembered controller callback.
                    val enabledValue = PanelLocals.LocalEnabled.a(true)
                    val onActionLocal = PanelLocals.LocalOnAction
                    composer.startReplaceGroup(216389180)
                    val controller = state as PanelController
                    // The PanelControllerAction is rebuilt only when the controller instance
                    // changes, so the provided local keeps the same callback across recompositions
                    // with the same controller.
                    val changed = composer.changedInstance(controller)
                    var onAction = composer.rememberedValue()
                    if (changed || onAction === empty) {
                        onAction = PanelControllerAction(controller, 26)
                        composer.updateRememberedValue(onAction)
                    }
                    // Sized for exactly two provided values, filled in order at index 0 and index
                    // 1 before it is handed over.
                    val values = arrayOfNulls<ProvidedValue<*>>(2)
                    values[0] = enabledValue
                    val callback = onAction as Function1<*, *>
                    composer.endReplaceGroup()
                    values[1] = onActionLocal.a(callback)
                    val card = extra as ContentCard
                    // The card from extra is wrapped in a CardContent lambda under a fixed key,
                    // and that lambda runs with the two locals in the array.
                    K.d_2.b(values, S.f_2.c(-576834876, CardContent(card, 2), composer), composer, 56)
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = androidx.compose.ui.Modifier
                    // The header starts from the base Modifier with top padding 10 / 1.5 (about
                    // 6.67) and a height scaled from 34 with the 1.5 factor.
                    val header = ScaledModifiers.scaledHeight(
                        1.5f, 34,
                        androidx.compose.foundation.layout.a_2.r(base, 0.0f, 10.toFloat() / 1.5f, 0.0f, 0.0f, 13)
                    )
                    // Only AppBrand.TORVETRO gets the clipped surface background and the scaled
                    // padding of 12. Any other brand, or a null brand, keeps the plain base
                    // modifier.
                    val rowModifier = header.c(
                        if (state as AppBrand? === AppBrand.TORVETRO)
                            ScaledModifiers.scaledPadding(
                                12, 1.5f,
                                androidx.compose.foundation.a_2.b(
                                    GaugeWidgets.clipShape(base, y.e_2.a), (extra as CamColorScheme).surface, d0.P_2.a
                                ),
                                0.0f, 2
                            )
                        else base
                    )
                    val vertical = androidx.compose.ui.Alignment.CenterVertically
                    // A horizontal row with spacing of 12 / 1.5 = 8 between children, centred
                    // vertically.
                    val measurePolicy = s.h0_2.b(s.k_2.g(12.toFloat() / 1.5f), vertical, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // The row node gets rowModifier, so the brand choice above decides whether the
                    // row has the surface background.
                    val nodeModifier = W.a_2.d(composer, rowModifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, localMap)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, nodeModifier)
                    // Two sections with empty text, one with the leading style and one with the
                    // trailing style, placed side by side in the row.
                    HeaderBlocks.Section("", null, null, null, ComposeStyles.leading, composer, 24582, 14)
                    HeaderBlocks.Section("", null, null, null, ComposeStyles.trailing, composer, 24582, 14)
                    composer.endNode()
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 5 calls the captured composable lambda with the Place from extra and a
                    // full-width modifier (fraction 1.0), passing 48 as its flags.
                    val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    (state as ComposableLambda).invoke(extra as Place, fullWidth, composer, 48)
                }
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val vertical = androidx.compose.ui.Alignment.CenterVertically
                    // Row spacing comes from PanelSupport.scaledSpacing with 12 and the 1.5
                    // factor, and children are centred vertically.
                    val measurePolicy = s.h0_2.b(PanelSupport.scaledSpacing(12, 1.5f), vertical, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, localMap)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, nodeModifier)
                    // A null entry is allowed. It leaves out the icon and shows the fallback label
                    // in the hint colour.
                    val entry = state as PackageEntry?
                    val icon = entry?.icon
                    // The icon sits inside its own replace group, so having or not having an icon
                    // does not shift the slots of the label that follows.
                    composer.startReplaceGroup(495183155)
                    if (icon != null) {
                        // The picture size is scaled from 40 with the 1.5 factor.
                        ImageViews.Picture(
                            icon, null, ScaledModifiers.scaledSize(40, 1.5f, modifier), null, null, 0.0f,
                            composer, 48, 248
                        )
                    }
                    composer.endReplaceGroup()
                    // The fallback text is used when the entry is null or its label is null. The
                    // colour below depends only on the entry, so an entry with a null label shows
                    // the fallback text in the normal text colour.
                    val label = entry?.label ?: LocaleTable.text("kdu.sec")
                    // The base style is built from 19, 500 and 4 by AppTypography.textStyle, and
                    // the colour is then replaced per entry.
                    val baseStyle = AppTypography.textStyle(19, 500, 4)
                    val colorScheme = extra as CamColorScheme
                    H.K1_2.b(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        D0.L_2.a(
                            baseStyle, if (entry != null) colorScheme.text else colorScheme.hint,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 3120, 55294
                    )
                    composer.endNode()
                }
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = state as CameraDialSettings
                    // The switch shows the enabled value read at this composition. The callback
                    // below produces the update.
                    val enabled = settings.enabled
                    val label = LocaleTable.text("kkm.ayna")
                    composer.startReplaceGroup(75616501)
                    val onChange = extra as Function1<*, *>
                    // Both the change handler and the settings object are keys, so a new settings
                    // value rebuilds the mapper. Without the settings key, the mapper would keep a
                    // stale settings object.
                    val changed = composer.changed(onChange) or composer.changed(settings)
                    var callback = composer.rememberedValue()
                    if (changed || callback === empty) {
                        callback = ValueUpdateMapper(5, settings, onChange)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endReplaceGroup()
                    SettingsRows.SwitchRow(enabled, label, false, callback as (Boolean) -> Unit, composer, 0, 4)
                }
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The MutableState value is read during composition, so a change to it
                    // recomposes this text. The value must be a Number, and it is shown through
                    // UtilsFormat.decimal followed by a space and the localized unit text.
                    H.K1_2.b(
                        UtilsFormat.decimal(((extra as MutableState<Any?>).value as Number).toFloat()) + " " +
                            LocaleTable.text("gy.m"),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(
                            AppTypography.textStyle(22, 500, 4), (state as CamColorScheme).text,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = LocaleTable.text("oto.konum.onayAc")
                    // The button is enabled only while the CloudState held in the MutableState is
                    // not busy. The state is read here, so a change to busy recomposes the row.
                    val enabled = !((extra as MutableState<Any?>).value as CloudState).busy
                    composer.startReplaceGroup(-1976540624)
                    val store = state as CoroutineScope
                    // The FlowAction is recreated only for a different CoroutineScope instance.
                    val changed = composer.changedInstance(store)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = FlowAction(store, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    SettingsRows.ActionButton(
                        label, true, null, null, false, enabled, onClick as () -> Unit, composer, 48, 28
                    )
                }
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A column with scaledSpacing of 14 and the 1.5 factor between children,
                    // aligned to the start edge.
                    val measurePolicy = s.v_2.a(PanelSupport.scaledSpacing(14, 1.5f), androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, localMap)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, nodeModifier)
                    val taslak = state as OtomasyonTaslagi
                    composer.startReplaceGroup(1440648646)
                    val onSelect = extra as Function1<*, *>
                    // The callback is keyed by the selection handler and by the draft instance, so
                    // either one changing builds a new SelectionCallback.
                    val changed = composer.changed(onSelect) or composer.changedInstance(taslak)
                    var callback = composer.rememberedValue()
                    if (changed || callback === empty) {
                        callback = SelectionCallback(1, onSelect, taslak)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endReplaceGroup()
                    // The draft's options are listed, and the remembered callback handles a
                    // selection.
                    PanelPages.SelectionList(taslak.options, callback as (Any?) -> Unit, composer, 0)
                    composer.endNode()
                }
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A row with scaledSpacing of 10 and the 1.5 factor, aligned to the top.
                    val measurePolicy = s.h0_2.b(PanelSupport.scaledSpacing(10, 1.5f), androidx.compose.ui.Alignment.Top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, localMap)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, nodeModifier)
                    // The outer group wraps the optional first button so the stop button's slots
                    // stay in place whether or not the first button appears.
                    composer.startReplaceGroup(-1296177016)
                    val process = state as ProcessStatus
                    // The first button appears only when the target string is non-empty. Its label
                    // key is "cb." followed by the process kind, so every kind needs a matching
                    // entry in LocaleTable.
                    if (process.target.length > 0) {
                        val label = LocaleTable.text("cb." + process.kind)
                        composer.startReplaceGroup(-1296174629)
                        val onAction = extra as Function1<*, *>
                        // Keyed by both the handler and the process, so the click captures the
                        // current pair.
                        val changed = composer.changed(onAction) or composer.changed(process)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = ProcessCallbackAction(onAction, process, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        SettingsRows.ActionButton(
                            label, true, null, null, false, false, onClick as () -> Unit, composer, 48, 60
                        )
                    }
                    composer.endReplaceGroup()
                    // The stop button is always shown, even when target is empty. Its
                    // ProcessAction is keyed only on the process.
                    val stopLabel = LocaleTable.text("kp.durdur")
                    composer.startReplaceGroup(-1296171872)
                    val changed = composer.changed(process)
                    var onStop = composer.rememberedValue()
                    if (changed || onStop === empty) {
                        onStop = ProcessAction(process, 1)
                        composer.updateRememberedValue(onStop)
                    }
                    composer.endReplaceGroup()
                    SettingsRows.ActionButton(
                        stopLabel, false, null, null, true, false, onStop as () -> Unit, composer, 24576, 46
                    )
                    composer.endNode()
                }
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same row layout as case 11: spacing of 10 and the 1.5 factor, aligned to the
                    // top.
                    val measurePolicy = s.h0_2.b(PanelSupport.scaledSpacing(10, 1.5f), androidx.compose.ui.Alignment.Top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, localMap)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, nodeModifier)
                    // Both handlers are used as captured, without caching: state is the delete
                    // action and extra is the continue action. Each must already be a () -> Unit.
                    SettingsRows.ActionButton(
                        LocaleTable.text("oto5.taslak.sil"), false, null, null, true, false,
                        state as () -> Unit, composer, 24576, 46
                    )
                    SettingsRows.ActionButton(
                        LocaleTable.text("oto5.taslak.devam"), true, null, null, false, false,
                        extra as () -> Unit, composer, 48, 60
                    )
                    composer.endNode()
                }
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = LocaleTable.text("tp.incele")
                    composer.startReplaceGroup(-1135055207)
                    val onOpen = state as Function1<*, *>
                    // The handler is compared with changed, and the nullable string also takes
                    // part, so a new value rebuilds the action even when the handler stays the
                    // same.
                    val callbackChanged = composer.changed(onOpen)
                    val value = extra as String?
                    val changed = callbackChanged or composer.changed(value)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        // A null value is passed as it is to StringCallbackAction.
                        onClick = StringCallbackAction(2, value, onOpen)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    SettingsRows.ActionButton(
                        label, true, null, null, false, false, onClick as () -> Unit, composer, 48, 60
                    )
                }
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val enabledState = extra as MutableState<Any?>
                    // The switch position comes from the MutableState, which must hold a Boolean.
                    // A null value fails this cast.
                    val booleanValue = enabledState.value as Boolean
                    val label = LocaleTable.text("ue.ayar")
                    composer.startReplaceGroup(-306315474)
                    val preferences = state as AppPreferences
                    // Keyed only on the preferences instance. The handler captures enabledState
                    // the first time and keeps that state object afterwards.
                    val changed = composer.changedInstance(preferences)
                    var callback = composer.rememberedValue()
                    if (changed || callback === empty) {
                        callback = SettingsToggleHandler(preferences, enabledState, 4)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endReplaceGroup()
                    SettingsRows.SwitchRow(booleanValue, label, false, callback as (Boolean) -> Unit, composer, 0, 4)
                }
            }
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val onClick = extra as () -> Unit
                    // Case 15 passes the CarSnapshot and the click handler through to
                    // GaugeViews.Card with no caching.
                    GaugeViews.Card(state as CarSnapshot, onClick, composer, 0)
                }
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = state as ThemeSettings
                    val baseScheme: H.P_2
                    // The base scheme depends on settings.dark. The dark branch builds it field by
                    // field from J.b_2, and the light branch takes H.S_2.d().
                    if (settings.dark) {
                        baseScheme = H.P_2(
                            J.b_2.t, J.b_2.j, J.b_2.u, J.b_2.k, J.b_2.e, J.b_2.w, J.b_2.l, J.b_2.x, J.b_2.m,
                            J.b_2.H, J.b_2.p, J.b_2.I, J.b_2.q, J.b_2.a, J.b_2.g, J.b_2.y, J.b_2.n, J.b_2.G,
                            J.b_2.o, J.b_2.t, J.b_2.f, J.b_2.d, J.b_2.b, J.b_2.h, J.b_2.c, J.b_2.i, J.b_2.r,
                            J.b_2.s, J.b_2.v, J.b_2.z, J.b_2.F, J.b_2.A, J.b_2.B, J.b_2.C, J.b_2.D, J.b_2.E
                        )
                    } else {
                        baseScheme = H.S_2.d()
                    }
                    // Any role not taken from BrandColors is copied from baseScheme, so those
                    // roles still follow the dark or light choice. colors.primary and
                    // colors.onPrimary each fill two slots, and colors.content fills several.
                    val colors: BrandColors = settings.colors
                    // Brand colours replace the primary, secondary, background, surface and outline roles.
                    H.g0_2.a(
                        H.P_2(
                            colors.primary, colors.onPrimary, baseScheme.c, baseScheme.d, baseScheme.e,
                            colors.primary, colors.onPrimary, colors.container, colors.content,
                            baseScheme.j, baseScheme.k, baseScheme.l, baseScheme.m,
                            colors.background, colors.content, colors.surface, colors.content,
                            baseScheme.r, colors.subtleContent, baseScheme.t, baseScheme.u, baseScheme.v,
                            baseScheme.w, baseScheme.x, baseScheme.y, baseScheme.z, colors.outline,
                            baseScheme.B, baseScheme.C, baseScheme.D, baseScheme.E, baseScheme.F,
                            baseScheme.G, baseScheme.H, baseScheme.I, baseScheme.J
                        ),
                        null, null, extra as ComposableLambda, composer, 0
                    )
                }
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Three outcomes: null shows the fixed placeholder character, 0 shows the
                    // localized "ya.kapali" text, and any other number goes through
                    // NumberFormats.format with 0.
                    val value = state as Int?
                    val text = if (value == null) {
                        "\u2014"
                    } else if (value == 0) {
                        LocaleTable.text("ya.kapali")
                    } else {
                        NumberFormats.format(0, value.toDouble())
                    }
                    val style = TextStyles2.body
                    // Null counts as 0 for the colour. Only values above zero get the positive
                    // colour. For example, 5 is formatted and positive, while -3 is formatted but
                    // muted, and null and 0 are muted.
                    val amount = value ?: 0
                    val palette = extra as ThemePalette
                    H.K1_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(
                            style, if (amount > 0) palette.positive else palette.muted,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                }
            }
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val flag = state as Boolean?
                    val text = CommonViews.yesNo(flag)
                    val style = TextStyles2.body
                    // A null flag counts as off, so null and false both use the muted colour.
                    val isOn = flag == true
                    val palette = extra as ThemePalette
                    H.K1_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(
                            style, if (isOn) palette.positive else palette.muted,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                }
            }
            // Case 19 is the only case that leaves through a separate method. renderState also
            // returns Unit.
            19 -> return renderState(p1, p2)
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val lightStatus = state as LightStatus
                    // The text comes from LightStatus.label(), and the colour depends only on the
                    // active flag.
                    val text = lightStatus.label()
                    val style = TextStyles2.caption
                    // active is compared with true, so a null active value uses the secondary
                    // colour, as false does.
                    val isActive = lightStatus.active == true
                    val palette = extra as ThemePalette
                    H.K1_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        D0.L_2.a(
                            style, if (isActive) palette.highlight else palette.secondary,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 3072, 57342
                    )
                }
            }
            else -> {
                // Fallback for every caseIndex not listed above, whether negative or above 20.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    H.K1_2.b(
                        CloudStateText().describe((extra as MutableState<Any?>).value as String),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(
                            TextStyles2.body, (state as ThemePalette).primaryText,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                }
            }
        }
        // Every branch of invoke except case 19 reaches this return, whether it drew or skipped.
        return Unit
    }
}
