/*
 * Renders five different settings sections as composable content, picking one by the fixed variant
 * number given at construction. The two MutableState values are read as different types per
 * section: panel state with a theme mode, service status with an error flag, a menu state, camera
 * settings with camera sources, or popup settings. Each section reads these states and then emits
 * text, rows and selectors. Its click and change handlers are built as small action objects that
 * capture the context and states, and they are cached in the composer's remembered slots.
 * Conditional parts sit in their own replace groups so that slot order stays stable between
 * recompositions.
 */
package app.ui2

import android.content.Context
import app.torvetro.arac.byd.Outlines
import camera.CameraOptions
import camera.CameraSelection
import camera.CameraSettings
import app.recording.CameraSource
import camera.CameraSourceRules
import camera.CameraSourcesState
import camera.DeviceSupport
import camera.InlineAction
import common.ComposeOutlines
import common.ContextSetter
import device.CameraIds
import handlers.StateContextToggle
import app.i18n.Strings
import panel.PanelUiState
import popup.CameraPopupSettings
import rows.ToggleRows
import status.ServiceStatus
import app.climate.theme.TextStyles2 as AppTextStyles
import theme.ThemeMode
import util.LayoutOutlines
import widgets.CardStyle
import widgets.CardStyles
import widgets.MenuState
import widgets.SettingRows
import widgets.SettingsWidgets
import widgets.SourceChipsContent
import java.util.ArrayList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The variant never changes for an instance, so each instance always renders the same section; any
 * variant other than 0 to 3 falls to the popup settings block. A state holding a value of another
 * type than its section expects fails with a ClassCastException at the cast.
 */
class SettingsScreens(
    @JvmField val primaryState: MutableState<Any?>,
    @JvmField val variant: Int,
    @JvmField val auxState: MutableState<Any?>,
    @JvmField val context: Context,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Called by the Compose runtime with a scope, the Composer and the changed-flags Int; the
     * scope is never read. Every branch returns Unit, so the return value only satisfies the
     * Function3 signature.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any {
        val unit = Unit
        // Composer.Empty marks a remembered slot that has never been written, which is how each
        // handler below knows it must be created on first composition.
        val empty: Any = Composer.Empty
        // Every branch opens with the same skip test on the flags before emitting anything.
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                // The body is skipped only when bit 4 is set and bit 0 is clear and the composer
                // allows skipping; for example flags 16 masks to 16 and may skip, while flags 17
                // masks to 17 and always recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The suggested theme comes from the key stored in the panel settings, and
                    // auxState holds the theme currently in effect.
                    val suggested = ThemeMode.fromKey((primaryState.value as PanelUiState).settings.themeKey)
                    // This group wraps the optional suggestion so its remembered slot appears or
                    // disappears without shifting the slots that follow.
                    composer.startReplaceGroup(-1973830118)
                    val current = auxState.value as ThemeMode
                    val modifier = androidx.compose.ui.Modifier
                    // The suggestion action is shown only when the stored key maps to a different
                    // ThemeMode than the current one; equal modes emit nothing inside the group.
                    if (suggested != current) {
                        val themeName = Strings.text("tema." + suggested.key)
                        val label = Strings.text("pp.onerilenTema", Pair("tema", themeName))
                        val padding = androidx.compose.foundation.layout.a_2.r(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13)
                        composer.startReplaceGroup(-1973825405)
                        // The handler is rebuilt when the context instance or the suggested theme
                        // changes, so a click always applies the theme shown in the label.
                        val keysChanged = composer.changedInstance(context) or composer.changed(suggested)
                        var action = composer.rememberedValue()
                        // Both conditions are needed: keysChanged covers later recompositions with
                        // new inputs, and the Empty check covers the very first composition.
                        if (keysChanged || action === empty) {
                            action = ContextValueAction(context, suggested, 0)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        InlineAction.render(label, padding, action as Function0<Any?>, composer, 48, 0)
                    }
                    // This end matches the group started before the comparison, whether or not the
                    // suggestion was emitted.
                    composer.endReplaceGroup()

                    // The preset action is shown only when the panel state reports a preset as
                    // available; it is keyed on the context and on the primaryState object itself,
                    // not on its value.
                    if ((primaryState.value as PanelUiState).presetAvailable) {
                        val label = Strings.text("pp.hazirDuzen")
                        val padding = androidx.compose.foundation.layout.a_2.r(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13)
                        composer.startReplaceGroup(-1973816974)
                        val keysChanged = composer.changedInstance(context) or composer.changed(primaryState)
                        var action = composer.rememberedValue()
                        if (keysChanged || action === empty) {
                            action = ContextStateAction(context, primaryState, 2)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        InlineAction.render(label, padding, action as Function0<Any?>, composer, 48, 0)
                    }
                }
            }
            // Status section: primaryState holds a ServiceStatus and auxState holds a Boolean
            // error flag.
            1 -> {
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column layout node, expanded inline
                    val spacing = s.k_2.g(8.0f)
                    val modifier = androidx.compose.ui.Modifier
                    val measurePolicy = s.v_2.a(spacing, androidx.compose.ui.Alignment.Start, composer, 6)
                    // The compound key hash and the composition locals are captured before the
                    // node is started, so the values applied to the node match this position in
                    // the tree.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused and only its properties are applied again.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, locals)
                    val setKeyHash = u0.j_2.g
                    // The key hash is applied again only when inserting or when the remembered
                    // value differs from the current hash, so an unchanged node skips that update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, materialized)

                    H.K1_2.b(Strings.text("cs.baslik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppTextStyles.body(composer), composer, 0, 0, 65534)
                    H.K1_2.b(Strings.text("cs.aciklama"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, AppTextStyles.secondary(composer), composer, 0, 0, 65534)

                    // The battery line joins a label, a middle dot separator and an on or off word
                    // chosen from batteryEnabled.
                    H.K1_2.b(ComposeOutlines.join(
                        Strings.text("cs.pil"),
                        " · ",
                        Strings.text(if ((primaryState.value as ServiceStatus).batteryEnabled) "cs.acik" else "cs.kapali")
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTextStyles.body(composer), composer, 0, 0, 65534)

                    composer.startReplaceGroup(-290162143)
                    // The battery handler captures both states and the context and is rebuilt when
                    // the context or the primaryState object changes.
                    val batteryKeysChanged = composer.changedInstance(context) or composer.changed(primaryState)
                    var batteryAction = composer.rememberedValue()
                    if (batteryKeysChanged || batteryAction === empty) {
                        batteryAction = StateContextAction(primaryState, 0, auxState, context)
                        composer.updateRememberedValue(batteryAction)
                    }
                    composer.endReplaceGroup()
                    H.P0_2.d(batteryAction as Function0<Any?>, null, false, null, null, null, null, null, null,
                        SettingsButtonLabels.batteryLabel, composer, 805306368, 510)

                    H.K1_2.b(ComposeOutlines.join(
                        Strings.text("cs.erisim"),
                        " · ",
                        Strings.text(if ((primaryState.value as ServiceStatus).accessEnabled) "cs.acik" else "cs.kapali")
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTextStyles.body(composer), composer, 0, 0, 65534)

                    // The outer group always runs, so the conditional access button inside it
                    // cannot shift the remembered slots of the lines after it.
                    composer.startReplaceGroup(-290148809)
                    // The access button is offered only while access is disabled; once
                    // accessEnabled is true, the group is emitted empty.
                    if (!(primaryState.value as ServiceStatus).accessEnabled) {
                        composer.startReplaceGroup(-290147383)
                        // This handler is keyed on the context alone, so a change of auxState's
                        // object does not rebuild it.
                        val accessKeysChanged = composer.changedInstance(context)
                        var accessAction = composer.rememberedValue()
                        if (accessKeysChanged || accessAction === empty) {
                            accessAction = ContextStateAction(context, auxState, 3)
                            composer.updateRememberedValue(accessAction)
                        }
                        composer.endReplaceGroup()
                        H.P0_2.d(accessAction as Function0<Any?>, null, false, null, null, null, null, null, null,
                            SettingsButtonLabels.accessLabel, composer, 805306368, 510)
                    }
                    composer.endReplaceGroup()

                    H.K1_2.b(Strings.text("cs.uyku"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppTextStyles.secondary(composer), composer, 0, 0, 65534)

                    // The error text is shown only while auxState holds true; a false value leaves
                    // the group empty.
                    composer.startReplaceGroup(-290142617)
                    if (auxState.value as Boolean) {
                        H.K1_2.b(Strings.text("cs.ayarHata"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, AppTextStyles.secondary(composer), composer, 0, 0, 65534)
                    }
                    composer.endReplaceGroup()

                    // This closes the node started for this section; every child emitted above
                    // belongs to it, so nothing may be emitted after this call.
                    composer.endNode()
                }
            }
            // Menu section: primaryState holds a MenuState, and auxState is passed only to the
            // dismiss handler.
            2 -> {
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style: CardStyle = CardStyles.menuStyle()
                    val menuState = primaryState.value as MenuState
                    composer.startReplaceGroup(463932077)
                    val contextChanged = composer.changedInstance(context)
                    var onSelect = composer.rememberedValue()
                    // The selection handler depends only on the context and is rebuilt when the
                    // context instance changes.
                    if (contextChanged || onSelect === empty) {
                        onSelect = ContextSetter(context, 10)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The dismiss handler is created only when its slot is empty and has no keys,
                    // so the first instance built is kept across recompositions.
                    var onDismiss = ComposeOutlines.nextGroupSlot(463933243, composer, false)
                    if (onDismiss === empty) {
                        onDismiss = StateAction(auxState, 18)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    // The menu receives the style, the current menu state and both handlers; the
                    // selection handler takes one argument while the dismiss handler takes none.
                    SettingsWidgets.menu(style, menuState, onSelect as Function1<Any?, Any?>, onDismiss as Function0<Any?>, composer, 3072)
                }
            }
            // Camera section: primaryState holds CameraSettings and auxState holds a
            // CameraSourcesState.
            3 -> {
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The sources are filtered into a fresh list on every recomposition, keeping
                    // only those whose id is supported and whose status equals "aday".
                    val sources: Iterable<*> = (auxState.value as CameraSourcesState).sources
                    val candidates = ArrayList<Any?>()
                    for (item in sources) {
                        val source = item as CameraSource
                        if (CameraIds.isSupported(source.id) && source.status == "aday") {
                            candidates.add(item)
                        }
                    }
                    // Switching needs both the source rules to allow it for the full source list
                    // and the device to report that it can switch cameras.
                    val canSwitch = CameraSourceRules.supportsSwitching((auxState.value as CameraSourcesState).sources) &&
                        DeviceSupport.canSwitchCameras()
                    // The selection is looked up from the stored source key and may be null when
                    // no selection matches.
                    val selection: CameraSelection? =
                        CameraSourceRules.findSelection((primaryState.value as CameraSettings).sourceKey)
                    val count = candidates.size
                    val modifier = androidx.compose.ui.Modifier
                    // The source chips are shown only for two or more candidates; a single
                    // candidate shows no header, and zero candidates shows the empty-source
                    // header.
                    if (count > 1) {
                        composer.startReplaceGroup(-2041237331)
                        SettingsWidgets.sectionHeader(Strings.text("kk.kaynak"), null, false, null, null, null, composer, 48, 60)
                        val number: Number = 20
                        // The start padding is 20 divided by 1.5, about 13.33, while the other
                        // sides come from LayoutOutlines.divided.
                        val chipsPadding = androidx.compose.foundation.layout.a_2.r(modifier, number.toFloat() / 1.5f, 0.0f,
                            LayoutOutlines.divided(1.5f, 20), LayoutOutlines.divided(1.5f, 18), 2)
                        // The chip content captures the filtered candidates, the switch flag, the
                        // selection, the context and both states, so it sees the same values as
                        // the rows around it.
                        s.J_2.a(chipsPadding, LayoutOutlines.spacing(1.5f, 8), LayoutOutlines.spacing(1.5f, 8), 0, 0, null,
                            S.f_2.c(-1119353191,
                                SourceChipsContent(candidates, canSwitch, selection, context, primaryState, auxState, 0),
                                composer), composer, 1572864, 56)
                        // The selection row appears only when switching is possible and a
                        // selection was found; a null selection hides it even with many
                        // candidates.
                        if (canSwitch && selection != null) {
                            val selectedIndex = CameraSourceRules.selectedIndex((auxState.value as CameraSourcesState).sources)
                            composer.startReplaceGroup(-1589844678)
                            val keysChanged = composer.changedInstance(context) or composer.changed(primaryState)
                            var onSelect = composer.rememberedValue()
                            if (keysChanged || onSelect === empty) {
                                onSelect = ContextStateSetter(context, primaryState, 10)
                                composer.updateRememberedValue(onSelect)
                            }
                            composer.endReplaceGroup()
                            // The row gets the selection and the index the source rules compute
                            // from the full source list, not from the filtered candidates.
                            SettingRows.selectionRow(selection, selectedIndex, onSelect as Function1<Any?, Any?>, composer, 0)
                        }
                        composer.endReplaceGroup()
                    } else {
                        // Each branch opens its own replace group and the shared end call below
                        // closes it, so both paths keep the group structure balanced.
                        if (candidates.isEmpty()) {
                            composer.startReplaceGroup(-1589841475)
                            SettingsWidgets.sectionHeader(Strings.text("kk.kaynakYok"), null, false, null, null, null, composer, 48, 60)
                        } else {
                            composer.startReplaceGroup(-2040413754)
                        }
                        composer.endReplaceGroup()
                    }

                    // Only the exact string "yuksek" counts as high quality; any other stored
                    // value, including an unknown one, is treated as the balanced option.
                    val highQuality = (primaryState.value as CameraSettings).quality == "yuksek"
                    val qualityTitle = Strings.text("kk.netlik")
                    // The quota is read twice from the same state; the first copy fills the "kota"
                    // value and the second is divided for the "dk" value.
                    val quota: Int = (primaryState.value as CameraSettings).quota
                    val quotaPair = Pair("kota", quota)
                    val quotaValue = (primaryState.value as CameraSettings).quota
                    // Divisor depends on the selected quality
                    val divisor = if (highQuality) 23 else 9
                    // The second value uses integer division by the quality's divisor; for example
                    // a quota of 230 gives 10 at high quality and 25 at balanced quality, since
                    // 230 / 9 is truncated. The header's flag is true only when at least one
                    // candidate exists.
                    SettingsWidgets.sectionHeader(
                        qualityTitle,
                        Strings.text("na.netlikBilgi", quotaPair, Pair("dk", quotaValue / divisor)),
                        !candidates.isEmpty(),
                        null, null, null, composer, 0, 56
                    )

                    // Box layout node for the quality selector, expanded inline
                    val number: Number = 20
                    // The padding is the same as the chip padding above, with a start of about
                    // 13.33 from 20 divided by 1.5.
                    val qualityPadding = androidx.compose.foundation.layout.a_2.r(modifier, number.toFloat() / 1.5f, 0.0f,
                        LayoutOutlines.divided(1.5f, 20), LayoutOutlines.divided(1.5f, 18), 2)
                    val topStart = androidx.compose.ui.Alignment.TopStart
                    // The measure policy, the key hash and the locals are computed before the node
                    // starts, as in the status section.
                    val qualityBoxPolicy = s.p_2.e(topStart, false)
                    val qualityKeyHash = composer.compoundKeyHash
                    val qualityLocals = composer.currentCompositionLocalMap
                    val qualityMaterialized = W.a_2.d(composer, qualityPadding)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, qualityBoxPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, qualityLocals)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != qualityKeyHash) {
                        Outlines.setCompositeKeyHash(qualityKeyHash, composer, qualityKeyHash, setKeyHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, qualityMaterialized)
                    // The options are pairs of a stored quality value and its localized label, and
                    // the first element is the value the selector reports back.
                    val qualityOptions = B3.q.U(
                        Pair("dengeli", Strings.text("kk.normal")),
                        Pair("yuksek", Strings.text("kk.yuksek"))
                    )
                    // The selected value is derived from highQuality instead of the raw stored
                    // string, so an unknown stored quality still highlights "dengeli".
                    val selectedQuality = if (highQuality) "yuksek" else "dengeli"
                    val qualityWidth = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    composer.startReplaceGroup(-356666479)
                    // Like the other setters in this section, the quality setter is keyed on the
                    // context and on the primaryState object, and it writes through to
                    // primaryState.
                    val qualityKeysChanged = composer.changedInstance(context) or composer.changed(primaryState)
                    var onQuality = composer.rememberedValue()
                    if (qualityKeysChanged || onQuality === empty) {
                        onQuality = ContextStateSetter(context, primaryState, 11)
                        composer.updateRememberedValue(onQuality)
                    }
                    composer.endReplaceGroup()
                    SettingsWidgets.choiceSelector(qualityOptions, selectedQuality, qualityWidth, null, onQuality as Function1<Any?, Any?>,
                        composer, 384, 8)
                    // This closes the quality box node; the switch rows that follow are siblings
                    // of the box and not its children.
                    composer.endNode()

                    val parkTitle = Strings.text("kk.parkYuksek")
                    val parkSubtitle = Strings.text("kk.parkYuksekAlt")
                    // Both switch rows read their checked value directly from the current
                    // CameraSettings, so a write to primaryState refreshes them on the next
                    // recomposition.
                    val parkHigh = (primaryState.value as CameraSettings).parkHighQuality
                    composer.startReplaceGroup(-1589820900)
                    val parkKeysChanged = composer.changedInstance(context) or composer.changed(primaryState)
                    var onPark = composer.rememberedValue()
                    if (parkKeysChanged || onPark === empty) {
                        onPark = ContextStateSetter(context, primaryState, 12)
                        composer.updateRememberedValue(onPark)
                    }
                    composer.endReplaceGroup()
                    // Each switch row gets its own setter, which differs only in the number passed
                    // to ContextStateSetter.
                    SettingRows.switchRow(parkTitle, parkSubtitle, parkHigh, false, false, onPark as Function1<Any?, Any?>, composer, 0, 24)

                    val stutterTitle = Strings.text("kk.kasmaKoruma")
                    val stutterSubtitle = Strings.text("kk.kasmaKorumaAlt")
                    val stutterProtection = (primaryState.value as CameraSettings).stutterProtection
                    composer.startReplaceGroup(-1589816101)
                    val stutterKeysChanged = composer.changedInstance(context) or composer.changed(primaryState)
                    var onStutter = composer.rememberedValue()
                    if (stutterKeysChanged || onStutter === empty) {
                        onStutter = ContextStateSetter(context, primaryState, 13)
                        composer.updateRememberedValue(onStutter)
                    }
                    composer.endReplaceGroup()
                    SettingRows.switchRow(stutterTitle, stutterSubtitle, stutterProtection, false, false,
                        onStutter as Function1<Any?, Any?>, composer, 0, 24)

                    // The segment header is always shown, whatever the number of candidates.
                    SettingsWidgets.sectionHeader(Strings.text("kk.parca"), null, true, null, null, null, composer, 432, 56)

                    // Box layout node for the segment selector, expanded inline
                    val segmentPadding = androidx.compose.foundation.layout.a_2.r(modifier, LayoutOutlines.divided(1.5f, 20),
                        0.0f, LayoutOutlines.divided(1.5f, 20), LayoutOutlines.divided(1.5f, 18), 2)
                    // This box reuses the factory and the node setters captured for the quality
                    // box; only its policy, key hash, locals and padded modifier are new.
                    val segmentBoxPolicy = s.p_2.e(topStart, false)
                    val segmentKeyHash = composer.compoundKeyHash
                    val segmentLocals = composer.currentCompositionLocalMap
                    val segmentMaterialized = W.a_2.d(composer, segmentPadding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, segmentBoxPolicy)
                    K.d_2.c0(composer, setLocals, segmentLocals)
                    if (composer.inserting || composer.rememberedValue() != segmentKeyHash) {
                        Outlines.setCompositeKeyHash(segmentKeyHash, composer, segmentKeyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, segmentMaterialized)
                    // One option is built for each configured segment length, in the list's order.
                    val lengths: Iterable<*> = CameraOptions.segmentLengths
                    val segmentOptions = ArrayList<Any?>(B3.r_2.b0(lengths, 10))
                    @Suppress("UNCHECKED_CAST")
                    for (length in lengths as Iterable<Number>) {
                        // Each option's key is the length as a decimal string and its label comes
                        // from a numbered text key, so the length 5 gives the key "5".
                        val lengthValue = length.toInt()
                        LayoutOutlines.addPair(lengthValue.toString(),
                            Strings.text(Outlines.numberedKey(lengthValue, "kk.parca")), segmentOptions)
                    }
                    // The selection is matched as a string, so a stored segment length of 5
                    // highlights the option keyed "5"; a length missing from the configured list
                    // highlights nothing.
                    val selectedSegment = (primaryState.value as CameraSettings).segmentLength.toString()
                    val segmentWidth = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    composer.startReplaceGroup(-356644166)
                    val segmentKeysChanged = composer.changedInstance(context) or composer.changed(primaryState)
                    var onSegment = composer.rememberedValue()
                    if (segmentKeysChanged || onSegment === empty) {
                        onSegment = ContextStateSetter(context, primaryState, 14)
                        composer.updateRememberedValue(onSegment)
                    }
                    composer.endReplaceGroup()
                    SettingsWidgets.choiceSelector(segmentOptions, selectedSegment, segmentWidth, null, onSegment as Function1<Any?, Any?>,
                        composer, 384, 8)
                    // This closes the segment box node, which is the last thing this section
                    // emits.
                    composer.endNode()
                }
            }
            else -> {
                // Popup section: primaryState holds CameraPopupSettings, and auxState is only
                // captured by the handlers.
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val showTitle = Strings.text("kh.kamerayiGoster")
                    val showSubtitle = Strings.text("kh.kamerayiGosterAlt")
                    // The toggle shows the stored showCamera value; its handler is keyed on the
                    // context only, so changes to either state's object do not rebuild it.
                    val showCamera = (primaryState.value as CameraPopupSettings).showCamera
                    composer.startReplaceGroup(-1399906583)
                    val showChanged = composer.changedInstance(context)
                    var onShow = composer.rememberedValue()
                    if (showChanged || onShow === empty) {
                        // The toggle handlers share one type and both states, and they differ only
                        // by the number passed in, which selects the behaviour inside
                        // StateContextToggle.
                        onShow = StateContextToggle(primaryState, 2, auxState, context)
                        composer.updateRememberedValue(onShow)
                    }
                    composer.endReplaceGroup()
                    ToggleRows.toggleRow(showTitle, showSubtitle, showCamera, onShow as Function1<Any?, Any?>, composer, 0)

                    val soundTitle = Strings.text("kh.ses")
                    val soundSubtitle = Strings.text("kh.sesAlt")
                    val sound = (primaryState.value as CameraPopupSettings).sound
                    composer.startReplaceGroup(-1399902914)
                    val soundChanged = composer.changedInstance(context)
                    var onSound = composer.rememberedValue()
                    if (soundChanged || onSound === empty) {
                        onSound = StateContextToggle(primaryState, 3, auxState, context)
                        composer.updateRememberedValue(onSound)
                    }
                    composer.endReplaceGroup()
                    ToggleRows.toggleRow(soundTitle, soundSubtitle, sound, onSound as Function1<Any?, Any?>, composer, 0)

                    // The duration text fills the seconds count from the current popup settings
                    // into a localized template.
                    val durationTitle = Strings.text("kr.sure")
                    val durationText = Strings.text("ne.saniye",
                        Pair("n", (primaryState.value as CameraPopupSettings).durationSeconds))
                    composer.startReplaceGroup(-1399898744)
                    val decreaseChanged = composer.changedInstance(context)
                    var onDecrease = composer.rememberedValue()
                    // The decrease handler is cached in the group opened above, and the increase
                    // handler follows in the slot obtained through nextGroupChanged; both are
                    // rebuilt when the context changes.
                    if (decreaseChanged || onDecrease === empty) {
                        onDecrease = StateContextAction(primaryState, 4, auxState, context)
                        composer.updateRememberedValue(onDecrease)
                    }
                    val increaseChanged = ComposeOutlines.nextGroupChanged(composer, false, -1399895608, context)
                    var onIncrease = composer.rememberedValue()
                    if (increaseChanged || onIncrease === empty) {
                        onIncrease = StateContextAction(primaryState, 5, auxState, context)
                        composer.updateRememberedValue(onIncrease)
                    }
                    composer.endReplaceGroup()
                    // The stepper row takes no value of its own beyond the formatted text; the two
                    // handlers do the stepping.
                    ToggleRows.stepperRow(durationTitle, durationText, onDecrease as Function0<Any?>, onIncrease as Function0<Any?>, composer, 0)
                }
            }
        }
        // Every variant reaches this line, including the paths that skipped to the group end.
        return unit
    }
}
