/*
 * Composes the projection screen from the shared device, calibration and readiness states. In
 * variant 0 the available constraints and the settings decide whether a side panel fits. The panel
 * is then resolved from a calibration for the current device or from the known panel of its model,
 * and turned into a SidePanelLayout with matching ViewTransforms. A row is emitted with the panel
 * on its side next to the video view, followed by a waiting label and a top-end row of action
 * buttons. Any other variant builds a padded full-width container and hands it a variant 0
 * instance built from the same fields.
 */
package ui

import android.content.Context
import app.torvetro.arac.byd.ComposeSupport
import app.torvetro.arac.gosterge.CalibrationState
import app.torvetro.arac.gosterge.CalibrationStatus
import app.torvetro.arac.gosterge.PanelLayout
import app.torvetro.arac.gosterge.PanelResolution
import app.torvetro.arac.gosterge.PanelSide
import app.torvetro.arac.gosterge.PanelSpec
import app.torvetro.arac.gosterge.ProjectionDevice
import app.torvetro.arac.gosterge.ProjectionManager
import app.torvetro.arac.gosterge.ProjectionSettings
import app.torvetro.arac.gosterge.ProjectionSources
import app.torvetro.arac.gosterge.SidePanelLayout
import app.torvetro.arac.gosterge.ViewTransform
import common.ComposerOutlines
import common.SwitchSourceAction
import controls.ScaleModeAction
import spacing.Spacing
import app.climate.theme.AppIcons
import app.climate.theme.Dimens
import theme.ScreenController
import app.climate.theme.TextStyles
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.TextStyles2

// Composable content of the projection screen: variant 0 lays out the video, the side panel
// and the controls inside a BoxWithConstraints, any other variant wraps that in a card.
class ProjectionPanelContent(
    val fitMode: Boolean,
    val settings: ProjectionSettings,
    val context: Context,
    val deviceState: MutableState<Any?>,
    val calibrationState: MutableState<Any?>,
    val readyState: MutableState<Any?>,
    val controller: ScreenController,
    val visibleState: MutableState<Any?>,
    val showScaleButton: Boolean,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Both branches follow the composable lambda calling convention: p1 is the receiver scope, p2
     * the Composer and p3 the changed bit flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the scope's two-bit slot (mask 6) is 0, the caller did not know whether the
                // scope changed, so composer.changed(scope) decides: 4 means changed, 2 means the
                // same.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // The whole body is skipped only when the flags report the scope unchanged and the
                // composer allows skipping. Otherwise everything below is recomposed.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The video size pair is read through its g and h fields as width and height.
                    // These feed both the side-room check and the panel width computation.
                    val size = ProjectionManager.videoSize(deviceState.value as ProjectionDevice)
                    val videoWidth = (size.g as Number).toInt()
                    val videoHeight = (size.h as Number).toInt()
                    val maxWidth = P0.a_2.h(scope.constraints)
                    val maxHeight = P0.a_2.g(scope.constraints)
                    // Side panel mode needs all three: fit mode, the sidePanels setting, and
                    // PanelLayout.hasSideRoom for the current space and video size. Without fit
                    // mode, no panel and no mirrored transform are ever produced.
                    val sidePanelMode = fitMode && settings.sidePanels &&
                            PanelLayout.hasSideRoom(maxWidth, maxHeight, videoWidth, videoHeight)
                    // Every startReplaceGroup is closed on each path. Conditional work sits inside
                    // its own group, so the slot layout stays the same whether or not the
                    // condition holds.
                    composer.startReplaceGroup(76424600)
                    val empty = Composer.Empty
                    if (sidePanelMode) {
                        val key = ProjectionManager.deviceKey(deviceState.value as ProjectionDevice)
                        composer.startReplaceGroup(76426491)
                        val contextChanged = composer.changedInstance(context)
                        val effectChanged = composer.changed(deviceState) or contextChanged
                        var effect = composer.rememberedValue()
                        // The effect block is rebuilt only when deviceState or the context
                        // instance changes. Otherwise the remembered block is reused and passed
                        // with the device key.
                        if (effectChanged || effect === empty) {
                            effect = ProjectionLaunchEffect(null, deviceState, context)
                            composer.updateRememberedValue(effect)
                        }
                        val effectBlock = effect as Function2<Any?, Any?, Any?>
                        composer.endReplaceGroup()
                        K.d_2.f(composer, effectBlock, key)
                    }
                    composer.endReplaceGroup()
                    val resolution: PanelResolution?
                    if (sidePanelMode) {
                        val device = deviceState.value as ProjectionDevice
                        val calibration = calibrationState.value as CalibrationState
                        // A stored calibration counts only when its deviceKey matches the current
                        // device. For another device, its panel is ignored and the status becomes
                        // DESTEKLENMIYOR if the manager is unsupported, else BEKLIYOR.
                        val sameDevice = calibration.deviceKey == ProjectionManager.deviceKey(device)
                        val status = if (sameDevice) calibration.status
                        else if (ProjectionManager.unsupported) CalibrationStatus.DESTEKLENMIYOR
                        else CalibrationStatus.BEKLIYOR
                        // The known panel of the device model is always passed as a further source
                        // to resolve. The calibrated panel is passed only for the same device.
                        resolution = PanelLayout.resolve(status, if (sameDevice) calibration.panel else null,
                                ProjectionManager.knownPanels.get(device.model) as PanelSpec?, device.model)
                    } else {
                        resolution = null
                    }
                    var layout: SidePanelLayout? = null
                    if (resolution != null) {
                        val panel = resolution.panel
                        if (panel != null) {
                            val ratio = panel.ratio
                            // The ratio must be finite and within 0.03 to 0.22. The explicit isNaN
                            // test is needed because both range comparisons are false for NaN.
                            // Side room is checked again here as well.
                            if (!ratio.isInfinite() && !ratio.isNaN() && !(ratio < 0.03f) && !(ratio > 0.22f)
                                    && PanelLayout.hasSideRoom(maxWidth, maxHeight, videoWidth, videoHeight)) {
                                // The panel's share of the video width, scaled to the screen height.
                                var panelWidth = Q3.a_2.C(ratio * videoWidth * (maxHeight.toDouble() / videoHeight))
                                // Keeps the panel at least one unit wide even when a tiny ratio
                                // rounds to zero.
                                if (panelWidth < 1) {
                                    panelWidth = 1
                                }
                                val videoArea = maxWidth - panelWidth
                                // Continuing the example, maxWidth 1280 leaves videoArea 1152,
                                // which is at least 128, so the layout is built. When the video
                                // would be narrower than the panel, layout stays null.
                                if (videoArea >= panelWidth) {
                                    val side = panel.side
                                    val onLeft = side == PanelSide.SOL
                                    val base = ViewTransform.DEFAULT
                                    // The panel transform differs from DEFAULT only in its third
                                    // argument: -1 when the panel is on the SOL side, 1 otherwise.
                                    val panelTransform = ViewTransform.adjusted(base, 0.0f, 0.0f,
                                            if (onLeft) -1.0f else 1.0f, false, 479)
                                    val rightInset: Float
                                    val defaults: Int
                                    val leftInset: Float
                                    // The panel ratio goes into the inset on the panel's own side,
                                    // and the opposite inset stays 0. Each side has its own
                                    // defaults value passed with it.
                                    if (onLeft) {
                                        leftInset = panel.ratio
                                        rightInset = 0.0f
                                        defaults = 510
                                    } else {
                                        rightInset = panel.ratio
                                        leftInset = 0.0f
                                        defaults = 507
                                    }
                                    val videoTransform = ViewTransform.adjusted(base, leftInset, rightInset,
                                            0.0f, false, defaults)
                                    layout = SidePanelLayout(side, panelWidth, videoArea, panelTransform, videoTransform)
                                }
                            }
                        }
                    }
                    val transform: ViewTransform?
                    if (layout != null) {
                        transform = layout.videoTransform
                    } else if (sidePanelMode) {
                        val device = deviceState.value as ProjectionDevice
                        val calibration = calibrationState.value as CalibrationState
                        val key = ProjectionManager.deviceKey(device)
                        val storedPanel = if (calibration.deviceKey == key) calibration.panel else null
                        val knownPanel = ProjectionManager.knownPanels.get(device.model) as PanelSpec?
                        val side = storedPanel?.side
                                ?: if (knownPanel != null) knownPanel.side else PanelLayout.defaultSide
                        transform = ViewTransform.adjusted(ViewTransform.DEFAULT, 0.0f, 0.0f,
                                if (side == PanelSide.SOL) -1.0f else 1.0f, false, 479)
                    } else if (fitMode) {
                        transform = ViewTransform.DEFAULT
                    } else {
                        transform = null
                    }
                    // This shared flag is written on every composition, so it tracks whether the
                    // last composed frame showed a panel.
                    ProjectionManager.panelActive = layout != null
                    val showHint: Boolean
                    if (layout != null) {
                        val device = deviceState.value as ProjectionDevice
                        val calibration = calibrationState.value as CalibrationState
                        val key = ProjectionManager.deviceKey(device)
                        // The hint shows only with a built layout, when the calibration belongs to
                        // this device and is not yet confirmed.
                        showHint = calibration.deviceKey == key && !calibration.confirmed
                    } else {
                        showHint = false
                    }
                    val modifier = androidx.compose.ui.Modifier
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val ready = readyState
                    val rowPolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val rowModifier = W.a_2.d(composer, fillWidth)
                    val constructor = u0.j_2.b
                    // Emits the row node by hand. On first insertion the node is created, and on
                    // recomposition the existing one is reused. The measure policy, composition
                    // locals and modifier are then applied. The key hash is set only when
                    // inserting or when it changed. The node is closed by the endNode after the
                    // right-hand panel.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, locals)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, rowModifier)
                    val rowScope = s.l0_2.a
                    composer.startReplaceGroup(-1738127480)
                    // Children are laid out in call order, so a SOL panel placed before the video
                    // appears on its left.
                    if (layout != null && layout.side == PanelSide.SOL) {
                        ProjectionControls.SidePanel(layout, showHint, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The video view takes all row width left over after the panel, at full
                    // height.
                    val videoModifier = androidx.compose.foundation.layout.c_2.c(with(rowScope) { modifier.weight(1.0f, true) }, 1.0f)
                    composer.startReplaceGroup(-1738122629)
                    val factoryChanged = composer.changed(transform)
                    var factory = composer.rememberedValue()
                    // The view factory is keyed on transform, so a changed transform yields a new
                    // factory block.
                    if (factoryChanged || factory === empty) {
                        factory = ProjectionViewFactory(ready, 8, transform)
                        composer.updateRememberedValue(factory)
                    }
                    val factoryBlock = factory as Function1<Any?, Any?>
                    var release = ComposerOutlines.nextGroup(-1738115292, composer, false)
                    // The release block is created only when its slot is empty, so it stays the
                    // same instance for the life of this composition.
                    if (release === empty) {
                        release = ViewReleaser(28)
                        composer.updateRememberedValue(release)
                    }
                    val releaseBlock = release as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1738117359)
                    val updateChanged = composer.changed(transform)
                    var update = composer.rememberedValue()
                    // The updater is rebuilt with the new transform whenever the transform
                    // changes, so an existing view receives it as well.
                    if (updateChanged || update === empty) {
                        update = ViewTransformUpdater(transform, 5)
                        composer.updateRememberedValue(update)
                    }
                    val updateBlock = update as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    androidx.compose.ui.viewinterop.a_2.b(factoryBlock, videoModifier, null, releaseBlock, updateBlock,
                            composer, 3072, 4)
                    composer.startReplaceGroup(-1738111064)
                    // A SAG panel comes after the video in the row, which puts it on the right.
                    if (layout != null && layout.side == PanelSide.SAG) {
                        ProjectionControls.SidePanel(layout, showHint, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.startReplaceGroup(76476221)
                    val isReady = readyState.value as Boolean
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // While readyState is false, a centered waiting label is drawn over the video.
                    // Its style is derived from the body style with a 0.7f color value and 17 sp.
                    if (!isReady) {
                        val waitingText = app.input.localize("pj.bekleniyor")
                        val bodyStyle = TextStyles2.body
                        val fontSize = Dimens.sp(17)
                        val waitingStyle = D0.L_2.a(bodyStyle, d0.u_2.c(0.7f, d0.u_2.c), fontSize, null, null, null,
                                0L, null, 0, 0L, null, null, 16777212)
                        H.K1_2.b(waitingText, with(boxScope) { modifier.align(androidx.compose.ui.Alignment.Center) }, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, waitingStyle, composer, 0, 0, 65532)
                    }
                    composer.endReplaceGroup()
                    val controlsAlign = with(boxScope) { modifier.align(androidx.compose.ui.Alignment.TopEnd) }
                    val padding: Number = 10
                    // The padding is 10 / 1.5 ≈ 6.67 before it is passed on.
                    val controlsModifier = androidx.compose.foundation.layout.a_2.n(controlsAlign, padding.toFloat() / 1.5f)
                    val controlsSpacing = Spacing.horizontalSpacing(1.5f, 8)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val controlsPolicy = s.h0_2.b(controlsSpacing, centerVertically, composer, 48)
                    val controlsKeyHash = composer.compoundKeyHash
                    val controlsLocals = composer.currentCompositionLocalMap
                    val controlsNodeModifier = W.a_2.d(composer, controlsModifier)
                    // The controls row reuses the node constructor and the setters captured for
                    // the video row. Its key hash is likewise set only on insertion or change.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, controlsPolicy)
                    K.d_2.c0(composer, setLocals, controlsLocals)
                    if (composer.inserting || composer.rememberedValue() != controlsKeyHash) {
                        ComposeSupport.updateCompositeKeyHash(controlsKeyHash, composer, controlsKeyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, controlsNodeModifier)
                    val sourceKey = ProjectionSources.keyOf(settings.source)
                    // The switch target depends on the current source and the device capabilities.
                    // A null target disables the button below.
                    val sourceSwitch = ProjectionSources.alternativeFor(sourceKey,
                            (deviceState.value as ProjectionDevice).capabilities)
                    val switchTitle = app.input.localize(ProjectionSources.switchTitleKey(sourceKey))
                    // The subtitle key is pj.gecAa only when the current source key is exactly
                    // "androidauto". Every other key gets pj.gecCarplay.
                    val switchSubtitle = app.input.localize(if (sourceKey == "androidauto") "pj.gecAa" else "pj.gecCarplay")
                    val canSwitch = sourceSwitch != null
                    composer.startReplaceGroup(-1738069792)
                    // The switch action captures five values and is rebuilt when any of them
                    // changes.
                    val switchChanged = composer.changed(sourceSwitch) or composer.changed(controller) or composer.changed(visibleState) or
                            composer.changedInstance(context) or composer.changed(sourceKey)
                    var switchAction = composer.rememberedValue()
                    if (switchChanged || switchAction === empty) {
                        switchAction = SwitchSourceAction(sourceSwitch, controller, context, sourceKey, visibleState, 16)
                        composer.updateRememberedValue(switchAction)
                    }
                    val switchBlock = switchAction as Function0<Any?>
                    composer.endReplaceGroup()
                    ProjectionControls.ActionButton(switchTitle, switchSubtitle, canSwitch, switchBlock, composer, 0, 0)
                    composer.startReplaceGroup(-1738061700)
                    if (showScaleButton) {
                        // Both labels follow fitMode, so the button text describes the action for
                        // the current mode.
                        val scaleTitle = app.input.localize(if (fitMode) "pj.sigdir" else "pj.doldur")
                        val scaleSubtitle = app.input.localize(if (fitMode) "pj.sigdirAc" else "pj.doldurAc")
                        composer.startReplaceGroup(-1738058228)
                        // The scale action is rebuilt when the context instance, the settings or
                        // fitMode changes, and it captures the current mode.
                        val scaleChanged = composer.changedInstance(context) or composer.changed(settings) or composer.changed(fitMode)
                        var scaleAction = composer.rememberedValue()
                        if (scaleChanged || scaleAction === empty) {
                            scaleAction = ScaleModeAction(context, settings, fitMode, 2)
                            composer.updateRememberedValue(scaleAction)
                        }
                        val scaleBlock = scaleAction as Function0<Any?>
                        composer.endReplaceGroup()
                        ProjectionControls.ActionButton(scaleTitle, scaleSubtitle, false, scaleBlock, composer, 0, 4)
                    }
                    composer.endReplaceGroup()
                    val minimizeIcon = AppIcons.minimize.value as androidx.compose.ui.graphics.vector.ImageVector
                    val minimizeLabel = app.input.localize("pj.kucult")
                    composer.startReplaceGroup(-1738054437)
                    val minimizeChanged = composer.changedInstance(context)
                    var minimizeAction = composer.rememberedValue()
                    // The minimize action depends only on the context instance. The close action
                    // below depends only on visibleState.
                    if (minimizeChanged || minimizeAction === empty) {
                        minimizeAction = ContextAction(context, 1)
                        composer.updateRememberedValue(minimizeAction)
                    }
                    val minimizeBlock = minimizeAction as Function0<Any?>
                    composer.endReplaceGroup()
                    ProjectionControls.IconButton(minimizeIcon, minimizeLabel, minimizeBlock, composer, 0)
                    val closeIcon = AppIcons.close()
                    val closeLabel = app.input.localize("pj.kapat")
                    composer.startReplaceGroup(-1738051186)
                    val closeChanged = composer.changed(visibleState)
                    var closeAction = composer.rememberedValue()
                    if (closeChanged || closeAction === empty) {
                        closeAction = StateAction(visibleState, 20)
                        composer.updateRememberedValue(closeAction)
                    }
                    val closeBlock = closeAction as Function0<Any?>
                    composer.endReplaceGroup()
                    ProjectionControls.IconButton(closeIcon, closeLabel, closeBlock, composer, 0)
                    composer.endNode()
                }
                Unit
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.layout.BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This variant uses mask 0x11: it skips only when bit 16 is set, bit 0 is clear,
                // and the composer is skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier, 1.0f)
                    val padding: Int = 28
                    val cardModifier = androidx.compose.foundation.a_2.b(Spacing.scaledPadding(padding, 1.5f, fillWidth),
                            d0.u_2.b, d0.P_2.a)
                    // Creates a new variant 0 instance from the same fields on each composition
                    // and passes it as the content lambda under key -839779697, inside the padded
                    // full-width modifier.
                    s.d_2.a(cardModifier, null, false, S.f_2.c(-839779697,
                            ProjectionPanelContent(fitMode, settings, context, deviceState, calibrationState, readyState,
                                    controller, visibleState, showScaleButton, 0), composer),
                            composer, 3072, 6)
                }
                Unit
            }
        }
    }
}
