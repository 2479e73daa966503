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
import i18n.Strings
import panel.PanelUiState
import popup.CameraPopupSettings
import rows.ToggleRows
import status.ServiceStatus
import theme.AppTextStyles
import theme.ThemeMode
import util.LayoutOutlines
import widgets.CardStyle
import widgets.CardStyles
import widgets.MenuState
import widgets.SettingRows
import widgets.SettingsWidgets
import widgets.SourceChipsContent
import java.util.ArrayList

/**
 * Draws one settings section, picked by variant: 0, 1, 2 and 3 each have their own branch, and any
 * other value draws the popup camera settings. The types read from primaryState and auxState
 * depend on the variant. Variant 0 reads PanelUiState and ThemeMode, 1 reads ServiceStatus and
 * Boolean, 2 reads MenuState, 3 reads CameraSettings and CameraSourcesState, and the rest read
 * CameraPopupSettings. A state of any other type fails its cast at runtime.
 */
class SettingsScreens(
    @JvmField val primaryState: K.c0_2,
    @JvmField val variant: Int,
    @JvmField val auxState: K.c0_2,
    @JvmField val context: Context,
) : O3.f_2 {

    override fun a(scope: Any?, composerArg: Any?, flags: Any?): Any {
        val unit = A3.o_2.a
        val empty: K.W_2 = K.l_2.a
        when (variant) {
            0 -> {
                val composer = composerArg as K.p_2
                val changed = (flags as Number).toInt()
                // When the 0x11 bits of the flags equal exactly 16 and D() returns true, the whole
                // body is bypassed through S(). Every branch starts with this same check.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val suggested = ThemeMode.fromKey((primaryState.getValue() as PanelUiState).settings.themeKey)
                    // This Y is closed by the q(false) after the if, so the calls stay paired
                    // whether or not the suggestion row is drawn.
                    composer.Y(-1973830118)
                    val current = auxState.getValue() as ThemeMode
                    val modifier = W.n_2.a
                    // The suggestion row appears only when the theme derived from
                    // settings.themeKey differs from the current ThemeMode.
                    if (suggested != current) {
                        val themeName = Strings.text("tema." + suggested.key)
                        val label = Strings.text("pp.onerilenTema", A3.h_2("tema", themeName))
                        val padding = androidx.compose.foundation.layout.a_2.r(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13)
                        composer.Y(-1973825405)
                        // The key includes suggested, so a new suggestion rebuilds the action
                        // instead of reusing one that captured the old theme.
                        val keysChanged = composer.i(context) or composer.g(suggested)
                        var action = composer.N()
                        // A new action is built only when i or g reports a changed key, or when
                        // N() returns the empty marker. Otherwise the stored object is reused. Any
                        // value the action captures that can change between calls must be part of
                        // the key check.
                        if (keysChanged || action === empty) {
                            action = ContextValueAction(context, suggested, 0)
                            composer.i0(action)
                        }
                        composer.q(false)
                        InlineAction.render(label, padding, action as O3.a_2, composer, 48, 0)
                    }
                    composer.q(false)

                    // The preset action appears only when presetAvailable is true. Its Y and
                    // q(false) are both inside the if.
                    if ((primaryState.getValue() as PanelUiState).presetAvailable) {
                        val label = Strings.text("pp.hazirDuzen")
                        val padding = androidx.compose.foundation.layout.a_2.r(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13)
                        composer.Y(-1973816974)
                        val keysChanged = composer.i(context) or composer.g(primaryState)
                        var action = composer.N()
                        if (keysChanged || action === empty) {
                            action = ContextStateAction(context, primaryState, 2)
                            composer.i0(action)
                        }
                        composer.q(false)
                        InlineAction.render(label, padding, action as O3.a_2, composer, 48, 0)
                    }
                }
            }
            1 -> {
                val composer = composerArg as K.p_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.S()
                } else {
                    // Column layout node, expanded inline
                    val spacing = s.k_2.g(8.0f)
                    val modifier = W.n_2.a
                    val measurePolicy = s.v_2.a(spacing, W.b_2.s, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, locals)
                    val setKeyHash = u0.j_2.g
                    // The key hash is written only when O is true or the stored value differs from
                    // P. The two box blocks below repeat this order: measure policy, locals, key
                    // hash, then modifier.
                    if (composer.O || composer.N() != keyHash) {
                        Outlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, materialized)

                    H.K1_2.b(Strings.text("cs.baslik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppTextStyles.body(composer), composer, 0, 0, 65534)
                    H.K1_2.b(Strings.text("cs.aciklama"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, AppTextStyles.secondary(composer), composer, 0, 0, 65534)

                    // The status line joins the label and the on or off text with " · ".
                    H.K1_2.b(ComposeOutlines.join(
                        Strings.text("cs.pil"),
                        " · ",
                        Strings.text(if ((primaryState.getValue() as ServiceStatus).batteryEnabled) "cs.acik" else "cs.kapali")
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTextStyles.body(composer), composer, 0, 0, 65534)

                    composer.Y(-290162143)
                    val batteryKeysChanged = composer.i(context) or composer.g(primaryState)
                    var batteryAction = composer.N()
                    if (batteryKeysChanged || batteryAction === empty) {
                        batteryAction = StateContextAction(primaryState, 0, auxState, context)
                        composer.i0(batteryAction)
                    }
                    composer.q(false)
                    // The battery button is always shown, whatever the battery state.
                    H.P0_2.d(batteryAction as O3.a_2, null, false, null, null, null, null, null, null,
                        SettingsButtonLabels.batteryLabel, composer, 805306368, 510)

                    H.K1_2.b(ComposeOutlines.join(
                        Strings.text("cs.erisim"),
                        " · ",
                        Strings.text(if ((primaryState.getValue() as ServiceStatus).accessEnabled) "cs.acik" else "cs.kapali")
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTextStyles.body(composer), composer, 0, 0, 65534)

                    composer.Y(-290148809)
                    // The access button is offered only while access is off. Its inner Y and
                    // q(false) sit inside this if, and the outer pair wraps both cases.
                    if (!(primaryState.getValue() as ServiceStatus).accessEnabled) {
                        composer.Y(-290147383)
                        val accessKeysChanged = composer.i(context)
                        var accessAction = composer.N()
                        if (accessKeysChanged || accessAction === empty) {
                            accessAction = ContextStateAction(context, auxState, 3)
                            composer.i0(accessAction)
                        }
                        composer.q(false)
                        H.P0_2.d(accessAction as O3.a_2, null, false, null, null, null, null, null, null,
                            SettingsButtonLabels.accessLabel, composer, 805306368, 510)
                    }
                    composer.q(false)

                    H.K1_2.b(Strings.text("cs.uyku"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppTextStyles.secondary(composer), composer, 0, 0, 65534)

                    composer.Y(-290142617)
                    // The settings error text is shown only while auxState holds true.
                    if (auxState.getValue() as Boolean) {
                        H.K1_2.b(Strings.text("cs.ayarHata"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, AppTextStyles.secondary(composer), composer, 0, 0, 65534)
                    }
                    composer.q(false)

                    // This q(true) closes the column opened by c0. Everything between them is
                    // placed inside it.
                    composer.q(true)
                }
            }
            2 -> {
                val composer = composerArg as K.p_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val style: CardStyle = CardStyles.menuStyle()
                    val menuState = primaryState.getValue() as MenuState
                    composer.Y(463932077)
                    val contextChanged = composer.i(context)
                    var onSelect = composer.N()
                    if (contextChanged || onSelect === empty) {
                        onSelect = ContextSetter(context, 10)
                        composer.i0(onSelect)
                    }
                    // There is no key check here, so the dismiss action is built once when the
                    // slot is empty and then reused. It captures only auxState, which is a
                    // constructor value.
                    var onDismiss = ComposeOutlines.nextGroupSlot(463933243, composer, false)
                    if (onDismiss === empty) {
                        onDismiss = StateAction(auxState, 18)
                        composer.i0(onDismiss)
                    }
                    composer.q(false)
                    SettingsWidgets.menu(style, menuState, onSelect as O3.c_2, onDismiss as O3.a_2, composer, 3072)
                }
            }
            3 -> {
                val composer = composerArg as K.p_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val sources: Iterable<*> = (auxState.getValue() as CameraSourcesState).sources
                    val candidates = ArrayList<Any?>()
                    for (item in sources) {
                        val source = item as CameraSource
                        // Only sources with a supported id and status "aday" count as candidates.
                        // Anything else is left out of the chips and of the count below.
                        if (CameraIds.isSupported(source.id) && source.status == "aday") {
                            candidates.add(item)
                        }
                    }
                    // Switching needs both the source rules and the device check. Either one
                    // returning false hides the selection row.
                    val canSwitch = CameraSourceRules.supportsSwitching((auxState.getValue() as CameraSourcesState).sources) &&
                        DeviceSupport.canSwitchCameras()
                    val selection: CameraSelection? =
                        CameraSourceRules.findSelection((primaryState.getValue() as CameraSettings).sourceKey)
                    val count = candidates.size
                    val modifier = W.n_2.a
                    // With two or more candidates, the source chips are drawn. With none, the
                    // kaynakYok header is shown. With exactly one, the source section is left
                    // empty.
                    if (count > 1) {
                        composer.Y(-2041237331)
                        SettingsWidgets.sectionHeader(Strings.text("kk.kaynak"), null, false, null, null, null, composer, 48, 60)
                        val number: Number = 20
                        // The start padding is 20 / 1.5, which is about 13.33.
                        val chipsPadding = androidx.compose.foundation.layout.a_2.r(modifier, number.toFloat() / 1.5f, 0.0f,
                            LayoutOutlines.divided(1.5f, 20), LayoutOutlines.divided(1.5f, 18), 2)
                        s.J_2.a(chipsPadding, LayoutOutlines.spacing(1.5f, 8), LayoutOutlines.spacing(1.5f, 8), 0, 0, null,
                            S.f_2.c(-1119353191,
                                SourceChipsContent(candidates, canSwitch, selection, context, primaryState, auxState, 0),
                                composer), composer, 1572864, 56)
                        // The selection row needs both switching support and a selection found for
                        // sourceKey. A null selection skips the row even when switching is
                        // possible.
                        if (canSwitch && selection != null) {
                            val selectedIndex = CameraSourceRules.selectedIndex((auxState.getValue() as CameraSourcesState).sources)
                            composer.Y(-1589844678)
                            val keysChanged = composer.i(context) or composer.g(primaryState)
                            var onSelect = composer.N()
                            if (keysChanged || onSelect === empty) {
                                onSelect = ContextStateSetter(context, primaryState, 10)
                                composer.i0(onSelect)
                            }
                            composer.q(false)
                            SettingRows.selectionRow(selection, selectedIndex, onSelect as O3.c_2, composer, 0)
                        }
                        composer.q(false)
                    } else {
                        // Both branches open a Y with their own key and share the q(false) below,
                        // so the pairing holds for zero and for one candidate.
                        if (candidates.isEmpty()) {
                            composer.Y(-1589841475)
                            SettingsWidgets.sectionHeader(Strings.text("kk.kaynakYok"), null, false, null, null, null, composer, 48, 60)
                        } else {
                            composer.Y(-2040413754)
                        }
                        composer.q(false)
                    }

                    val highQuality = (primaryState.getValue() as CameraSettings).quality == "yuksek"
                    val qualityTitle = Strings.text("kk.netlik")
                    val quota: Int = (primaryState.getValue() as CameraSettings).quota
                    val quotaPair = A3.h_2("kota", quota)
                    val quotaValue = (primaryState.getValue() as CameraSettings).quota
                    // Divisor depends on the selected quality
                    val divisor = if (highQuality) 23 else 9
                    SettingsWidgets.sectionHeader(
                        qualityTitle,
                        Strings.text("na.netlikBilgi", quotaPair, A3.h_2("dk", quotaValue / divisor)),
                        !candidates.isEmpty(),
                        null, null, null, composer, 0, 56
                    )

                    // Box layout node for the quality selector, expanded inline
                    val number: Number = 20
                    val qualityPadding = androidx.compose.foundation.layout.a_2.r(modifier, number.toFloat() / 1.5f, 0.0f,
                        LayoutOutlines.divided(1.5f, 20), LayoutOutlines.divided(1.5f, 18), 2)
                    val topStart = W.b_2.g
                    val qualityBoxPolicy = s.p_2.e(topStart, false)
                    val qualityKeyHash = composer.P
                    val qualityLocals = composer.n()
                    val qualityMaterialized = W.a_2.d(composer, qualityPadding)
                    val factory = u0.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, qualityBoxPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, qualityLocals)
                    val setKeyHash = u0.j_2.g
                    if (composer.O || composer.N() != qualityKeyHash) {
                        Outlines.setCompositeKeyHash(qualityKeyHash, composer, qualityKeyHash, setKeyHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, qualityMaterialized)
                    val qualityOptions = B3.q.U(
                        A3.h_2("dengeli", Strings.text("kk.normal")),
                        A3.h_2("yuksek", Strings.text("kk.yuksek"))
                    )
                    // Any stored quality other than "yuksek" shows as "dengeli", in the same way
                    // that highQuality treats it.
                    val selectedQuality = if (highQuality) "yuksek" else "dengeli"
                    val qualityWidth = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    composer.Y(-356666479)
                    val qualityKeysChanged = composer.i(context) or composer.g(primaryState)
                    var onQuality = composer.N()
                    if (qualityKeysChanged || onQuality === empty) {
                        onQuality = ContextStateSetter(context, primaryState, 11)
                        composer.i0(onQuality)
                    }
                    composer.q(false)
                    SettingsWidgets.choiceSelector(qualityOptions, selectedQuality, qualityWidth, null, onQuality as O3.c_2,
                        composer, 384, 8)
                    // This q(true) closes the quality box opened by c0. The park and stutter rows
                    // below sit outside it.
                    composer.q(true)

                    val parkTitle = Strings.text("kk.parkYuksek")
                    val parkSubtitle = Strings.text("kk.parkYuksekAlt")
                    val parkHigh = (primaryState.getValue() as CameraSettings).parkHighQuality
                    composer.Y(-1589820900)
                    val parkKeysChanged = composer.i(context) or composer.g(primaryState)
                    var onPark = composer.N()
                    if (parkKeysChanged || onPark === empty) {
                        onPark = ContextStateSetter(context, primaryState, 12)
                        composer.i0(onPark)
                    }
                    composer.q(false)
                    SettingRows.switchRow(parkTitle, parkSubtitle, parkHigh, false, false, onPark as O3.c_2, composer, 0, 24)

                    val stutterTitle = Strings.text("kk.kasmaKoruma")
                    val stutterSubtitle = Strings.text("kk.kasmaKorumaAlt")
                    val stutterProtection = (primaryState.getValue() as CameraSettings).stutterProtection
                    composer.Y(-1589816101)
                    val stutterKeysChanged = composer.i(context) or composer.g(primaryState)
                    var onStutter = composer.N()
                    if (stutterKeysChanged || onStutter === empty) {
                        onStutter = ContextStateSetter(context, primaryState, 13)
                        composer.i0(onStutter)
                    }
                    composer.q(false)
                    SettingRows.switchRow(stutterTitle, stutterSubtitle, stutterProtection, false, false,
                        onStutter as O3.c_2, composer, 0, 24)

                    SettingsWidgets.sectionHeader(Strings.text("kk.parca"), null, true, null, null, null, composer, 432, 56)

                    // Box layout node for the segment selector, expanded inline
                    val segmentPadding = androidx.compose.foundation.layout.a_2.r(modifier, LayoutOutlines.divided(1.5f, 20),
                        0.0f, LayoutOutlines.divided(1.5f, 20), LayoutOutlines.divided(1.5f, 18), 2)
                    // This block reuses topStart, factory, setMeasurePolicy, setLocals, setKeyHash
                    // and setModifier from the quality box above. Removing or moving that block
                    // means these values must be declared here instead.
                    val segmentBoxPolicy = s.p_2.e(topStart, false)
                    val segmentKeyHash = composer.P
                    val segmentLocals = composer.n()
                    val segmentMaterialized = W.a_2.d(composer, segmentPadding)
                    composer.c0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, segmentBoxPolicy)
                    K.d_2.c0(composer, setLocals, segmentLocals)
                    if (composer.O || composer.N() != segmentKeyHash) {
                        Outlines.setCompositeKeyHash(segmentKeyHash, composer, segmentKeyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, segmentMaterialized)
                    val lengths: Iterable<*> = CameraOptions.segmentLengths
                    val segmentOptions = ArrayList<Any?>(B3.r_2.b0(lengths, 10))
                    @Suppress("UNCHECKED_CAST")
                    for (length in lengths as Iterable<Number>) {
                        val lengthValue = length.toInt()
                        LayoutOutlines.addPair(lengthValue.toString(),
                            Strings.text(Outlines.numberedKey(lengthValue, "kk.parca")), segmentOptions)
                    }
                    // This is matched as a string against the keys built in the loop, so a segment
                    // length of 5 selects the option keyed "5". A stored length that is not in
                    // CameraOptions.segmentLengths matches no option.
                    val selectedSegment = (primaryState.getValue() as CameraSettings).segmentLength.toString()
                    val segmentWidth = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    composer.Y(-356644166)
                    val segmentKeysChanged = composer.i(context) or composer.g(primaryState)
                    var onSegment = composer.N()
                    if (segmentKeysChanged || onSegment === empty) {
                        onSegment = ContextStateSetter(context, primaryState, 14)
                        composer.i0(onSegment)
                    }
                    composer.q(false)
                    SettingsWidgets.choiceSelector(segmentOptions, selectedSegment, segmentWidth, null, onSegment as O3.c_2,
                        composer, 384, 8)
                    // This closes the segment box. The branch ends with no open Y.
                    composer.q(true)
                }
            }
            else -> {
                val composer = composerArg as K.p_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val showTitle = Strings.text("kh.kamerayiGoster")
                    val showSubtitle = Strings.text("kh.kamerayiGosterAlt")
                    val showCamera = (primaryState.getValue() as CameraPopupSettings).showCamera
                    composer.Y(-1399906583)
                    // The show action is rebuilt only when context changes.
                    val showChanged = composer.i(context)
                    var onShow = composer.N()
                    if (showChanged || onShow === empty) {
                        onShow = StateContextToggle(primaryState, 2, auxState, context)
                        composer.i0(onShow)
                    }
                    composer.q(false)
                    ToggleRows.toggleRow(showTitle, showSubtitle, showCamera, onShow as O3.c_2, composer, 0)

                    val soundTitle = Strings.text("kh.ses")
                    val soundSubtitle = Strings.text("kh.sesAlt")
                    val sound = (primaryState.getValue() as CameraPopupSettings).sound
                    composer.Y(-1399902914)
                    val soundChanged = composer.i(context)
                    var onSound = composer.N()
                    if (soundChanged || onSound === empty) {
                        onSound = StateContextToggle(primaryState, 3, auxState, context)
                        composer.i0(onSound)
                    }
                    composer.q(false)
                    ToggleRows.toggleRow(soundTitle, soundSubtitle, sound, onSound as O3.c_2, composer, 0)

                    val durationTitle = Strings.text("kr.sure")
                    val durationText = Strings.text("ne.saniye",
                        A3.h_2("n", (primaryState.getValue() as CameraPopupSettings).durationSeconds))
                    composer.Y(-1399898744)
                    val decreaseChanged = composer.i(context)
                    var onDecrease = composer.N()
                    if (decreaseChanged || onDecrease === empty) {
                        onDecrease = StateContextAction(primaryState, 4, auxState, context)
                        composer.i0(onDecrease)
                    }
                    // The decrease and increase actions differ only in the variant passed, 4 and
                    // 5. Both are built the same way and closed by a single q(false).
                    val increaseChanged = ComposeOutlines.nextGroupChanged(composer, false, -1399895608, context)
                    var onIncrease = composer.N()
                    if (increaseChanged || onIncrease === empty) {
                        onIncrease = StateContextAction(primaryState, 5, auxState, context)
                        composer.i0(onIncrease)
                    }
                    composer.q(false)
                    ToggleRows.stepperRow(durationTitle, durationText, onDecrease as O3.a_2, onIncrease as O3.a_2, composer, 0)
                }
            }
        }
        // Every variant returns the same value, so callers cannot tell from the result which
        // section was drawn.
        return unit
    }
}
