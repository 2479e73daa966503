/*
 * Builds two composable bodies behind one three-argument function object: a media player panel and
 * a row of settings cards. Each constructor fixes `kind` and decides what the loosely typed fields
 * `subject`, `config`, `state` and `extra` hold, and `invoke` casts them back to those types. Both
 * bodies follow the same protocol with the `Composer`. They skip when nothing changed, emit layout
 * nodes in start/configure/end order, and keep click handlers in remembered slots so they survive
 * recomposition. `ControlButton` is the shared round button the player panel uses for its playback
 * controls.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.ComposeNodeHelpers
import app.torvetro.arac.gosterge.GaugeState
import components.Images
import components.SettingsCard
import app.climate.theme.AppIcons
import core.CardState
import core.CompositionLocals
import app.climate.theme.ScreenState
import app.climate.ui.ComposeHelpers
import helpers.SemanticsLabel
import i18n.Texts
import media.ContextAction
import app.enginesound.PlaybackState2
import scaling.LayoutHelpers
import settings.EspAction
import settings.FlagAction
import settings.ScreenStateAction
import settings.SimpleAction
import kotlin.math.roundToInt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.accent
import app.climate.theme.onAccent
import app.climate.theme.surface

/**
 * Lambda holder for the player panel and the settings tab. The kind field selects the body.
 */
class PlayerScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the body in `invoke`: 0 for the player panel, anything else for the settings cards.
     * Only the two constructors set it, to 0 and 1.
     */
    val kind: Int
    /**
     * Player panel: album art as `ImageBitmap?`, which may be null. Settings: the `ScreenState`
     * that keys most of the card actions.
     */
    val subject: Any?
    val expanded: Boolean
    /**
     * In the player panel, together with `expanded` it picks which playback buttons appear and how
     * much width is reserved for them. In the settings body it picks the gauge card's secondary
     * action.
     */
    val compact: Boolean
    /**
     * Player panel: gates the art and the live title. Settings: picks the recording card's idle
     * state, NORMAL or PASIF.
     */
    val active: Boolean
    /**
     * Player panel: the `AppColors` palette. Settings: the nullable ESP status, where null shows a
     * dash.
     */
    val config: Any?
    val state: MutableState<Any?>
    /**
     * Player panel: the `Context` for the compact play action. Settings: the `MutableState` whose
     * Boolean value says whether the recording card is on.
     */
    val extra: Any?

    constructor(subject: ScreenState, expanded: Boolean, compact: Boolean, active: Boolean, config: Boolean?, state: MutableState<Any?>, extra: MutableState<Any?>) {
        // Settings-tab constructor. In this body `expanded` means the gauge is on, and `state`
        // must hold a `GaugeState`.
        this.kind = 1
        this.subject = subject
        this.expanded = expanded
        this.compact = compact
        this.active = active
        this.config = config
        this.state = state
        this.extra = extra
    }

    /**
     * Player-panel constructor. Here `state` must hold a `PlaybackState2`, and `config` must be
     * the `AppColors` palette.
     */
    constructor(expanded: Boolean, compact: Boolean, active: Boolean, subject: androidx.compose.ui.graphics.ImageBitmap?, state: MutableState<Any?>, config: AppColors, extra: Context) {
        this.kind = 0
        this.expanded = expanded
        this.compact = compact
        this.active = active
        this.subject = subject
        this.state = state
        this.config = config
        this.extra = extra
    }

    /**
     * `arg1` is the layout scope, `arg2` the `Composer` and `arg3` the change bits as a `Number`.
     * Every path returns Unit, including the skipped one.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val config = this.config
        val isActive = active
        val extra = this.extra
        val isCompact = compact
        val state = this.state
        val isExpanded = expanded
        // Sentinel that `rememberedValue()` returns for an empty slot. Each remembered action
        // below is created only when it sees this value or its key changed.
        val empty = Composer.Empty
        val subject = this.subject
        return when (kind) {
            0 -> {
                val scope = arg1 as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // If the caller left the scope's change bits at zero, they are filled in from
                // `composer.changed(scope)`, 4 if changed and 2 if not. The body is skipped only
                // when the masked result equals 18 and the composer allows skipping.
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Sizes here are kept at 1.5 units per dp and divided by 1.5 again wherever a
                    // dp value is needed, as with the row spacing and the button sizes.
                    val width = scope.maxWidth.value * 1.5F
                    val height = scope.maxHeight.value * 1.5F
                    val fullControls = isExpanded && !isCompact
                    // The primary button size comes from 62% of the scaled height, rounded, passed
                    // to `H0` with 76 and 96. The side buttons get 86% of that, truncated: a main
                    // size of 80 gives 68.
                    val mainSize = L2.z7.H0((0.62F * height).roundToInt(), 76, 96)
                    val sideSize = (mainSize * 0.86F).toInt()
                    // Width reserved for the playback controls
                    val controlsWidth = if (fullControls) sideSize * 2 + mainSize + 36 else if (isCompact && isExpanded) mainSize + 24 else 0
                    // Art is shown only if at least 150 units remain after the controls and the
                    // text allowance. For width 600 and height 120 with 252 reserved:
                    // 600-252-(72+18) = 258, so the art appears.
                    val showArt = width - controlsWidth - (height * 0.6F + 18) >= 150.0F
                    val dims = CarDimensions(showArt, mainSize, sideSize, 6)
                    val modifier = androidx.compose.ui.Modifier
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowStart = androidx.compose.foundation.layout.Arrangement.Start
                    val spacing: Number = 18
                    val appLocal = CompositionLocals.appLocal
                    val rowPolicy = s.h0_2.b(s.k_2.g(spacing.toFloat() / 1.5F), centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = W.a_2.d(composer, rowModifier)
                    val constructor = u0.j_2.b
                    // Opens the outer row node. A new node is created only while inserting;
                    // otherwise the existing one is reused. The `endNode` at the very end of this
                    // body must pair with it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, rowLocals)
                    val setHash = u0.j_2.g
                    // The compound key hash is written only on first insertion or when it differs
                    // from the remembered one, so unchanged recompositions skip that update.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeNodeHelpers.updateHash(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, rowContent)
                    val rowScope = s.l0_2.a
                    // This group wraps the optional art so that showing or hiding it does not
                    // shift the slots of the siblings that follow.
                    composer.startReplaceGroup(521215990)
                    if (showArt) {
                        // Uses the bitmap only when playback is active and art exists. A null
                        // bitmap or an inactive state falls back to the placeholder icon, so the
                        // same area stays filled.
                        if (isActive && subject != null) {
                            val art = subject as androidx.compose.ui.graphics.ImageBitmap
                            composer.startReplaceGroup(-1022115150)
                            val crop = androidx.compose.ui.layout.ContentScale.Crop
                            Images.BitmapImage(art, null,
                                    LayoutHelpers.scaledPadding(1.5F, 12,
                                    androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.c(modifier,
                                    0.6F), 1.0F, false)), null, crop, 0.0F, composer, 24624, 232)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(521224497)
                            ComposeScreens.ArtPlaceholder(AppIcons.albumPlaceholder(), 0L, composer, 0, 2)
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                    val scale = ComposeScreens.baseScale
                    // The status code is compared with the literal codes "izinYok" and "kapali".
                    // Either one replaces the whole title column with a status message pair, and
                    // any other code shows the normal text column.
                    val permissionMissing = (state.value as PlaybackState2).code == "izinYok"
                    val colors = config as AppColors
                    if (permissionMissing) {
                        composer.startReplaceGroup(521231266)
                        ComposeScreens.StatusMessage(rowScope, Texts.get("ae.muzik"), Texts.get("ae.muzikIzin"), false, composer, 6, 4)
                        composer.endReplaceGroup()
                    } else if ((state.value as PlaybackState2).code == "kapali") {
                        composer.startReplaceGroup(521234118)
                        ComposeScreens.StatusMessage(rowScope, Texts.get("ae.muzikKapali"), Texts.get("ae.muzikAc"), false, composer, 6, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(521236807)
                        // The text column takes the row's remaining width through `weight(1.0F,
                        // true)`, so the art and the controls keep their own sizes.
                        val columnModifier = with(rowScope) { modifier.weight(1.0F, true) }
                        val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                        val columnHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnContent = W.a_2.d(composer, columnModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
                        K.d_2.c0(composer, setLocals, columnLocals)
                        if (composer.inserting || composer.rememberedValue() != columnHash) {
                            ComposeNodeHelpers.updateHash(columnHash, composer, columnHash, setHash)
                        }
                        K.d_2.c0(composer, setModifier, columnContent)
                        val titleText: String
                        if (isActive) {
                            val title = (state.value as PlaybackState2).title
                            // Uses the title, or the artist when the title is blank, followed by
                            // the album. Blank parts are dropped and the rest joined with " · ".
                            // For example, title "", artist "A" and album "B" give "A · B", and
                            // title "T" with a blank album gives "T".
                            val parts = listOf(if (title.isBlank()) (state.value as PlaybackState2).artist else title,
                                    (state.value as PlaybackState2).album)
                            val list = ArrayList<String>()
                            for (part in parts) {
                                if (!part.isBlank()) {
                                    list.add(part)
                                }
                            }
                            titleText = list.joinToString(" \u00b7 ")
                        } else {
                            titleText = Texts.get("ae.muzikYok")
                        }
                        // If every part was blank, the joined text is empty and the generic text
                        // for "ae.muzik" is shown instead. The text is drawn in the palette's
                        // accent color.
                        H.K1_2.b(if (titleText.isBlank()) Texts.get("ae.muzik") else titleText, null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 2, false, 1, 0, null,
                                D0.L_2.a(ComposeScreens.textStyle(21, 500, 4), colors.accent, 0L, null, null, null, 0L, null, 0, 0L, null,
                                null, 16777214), composer, 0, 3120, 55294)
                        // The artist line is blanked only when playback is inactive and the panel
                        // is not compact; a compact inactive panel still shows the artist.
                        TextWidgets.SecondaryText(if (!isActive && !isCompact) "" else (state.value as PlaybackState2).artist, true,
                                androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, LayoutHelpers.scaledDp(1.5F, 4), 0.0F, 0.0F,
                                13), composer, 48, 0)
                        // Closes the column node that was opened for the text.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    composer.startReplaceGroup(521254251)
                    // Controls appear only when the panel is expanded, which matches the zero
                    // width reserved otherwise.
                    if (isExpanded) {
                        // Row of playback controls
                        val controlsModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                        val controlsPolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                        val controlsHash = composer.compoundKeyHash
                        val controlsLocals = composer.currentCompositionLocalMap
                        val controlsContent = W.a_2.d(composer, controlsModifier)
                        val controlsConstructor = u0.j_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(controlsConstructor)
                        } else {
                            composer.useNode()
                        }
                        K.d_2.c0(composer, u0.j_2.f, controlsPolicy)
                        K.d_2.c0(composer, u0.j_2.e, controlsLocals)
                        val controlsSetHash = u0.j_2.g
                        if (composer.inserting || composer.rememberedValue() != controlsHash) {
                            ComposeNodeHelpers.updateHash(controlsHash, composer, controlsHash, controlsSetHash)
                        }
                        K.d_2.c0(composer, u0.j_2.d, controlsContent)
                        if (isCompact) {
                            composer.startReplaceGroup(-1031645118)
                            val playIcon = AppIcons.play()
                            composer.startReplaceGroup(-1031643909)
                            val context = extra as Context
                            val contextChanged = composer.changedInstance(context)
                            var onPlay = composer.rememberedValue()
                            // The play action captures the `Context`, so it is rebuilt whenever a
                            // different `Context` instance arrives. Otherwise the remembered one
                            // is reused.
                            if (contextChanged || onPlay === empty) {
                                onPlay = ContextAction(context, 23)
                                composer.updateRememberedValue(onPlay)
                            }
                            val playAction = onPlay as Function0<Any?>
                            composer.endReplaceGroup()
                            // Compact mode shows only a primary play button. There is no pause
                            // state or previous/next buttons in this branch.
                            ControlButton(dims, colors, playIcon, "md.oynat", true, playAction, composer, 432)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1916085077)
                            val previousIcon = AppIcons.previous.value as androidx.compose.ui.graphics.vector.ImageVector
                            composer.startReplaceGroup(-1031638703)
                            var onPrevious = composer.rememberedValue()
                            // The previous, play/pause and next actions capture nothing from this
                            // call, so each one is created once and kept without a key.
                            if (onPrevious === empty) {
                                onPrevious = MediaControlAction(2)
                                composer.updateRememberedValue(onPrevious)
                            }
                            val previousAction = onPrevious as Function0<Any?>
                            composer.endReplaceGroup()
                            ControlButton(dims, colors, previousIcon, "md.onceki", false, previousAction, composer, 3504)
                            // Icon and label follow the `playing` flag on every recomposition, but
                            // they share one remembered action, `MediaControlAction(3)`.
                            val playPauseIcon = if ((state.value as PlaybackState2).playing) AppIcons.pause() else AppIcons.play()
                            val playPauseLabel = if ((state.value as PlaybackState2).playing) "md.duraklat" else "md.oynat"
                            composer.startReplaceGroup(-1031633480)
                            var onPlayPause = composer.rememberedValue()
                            if (onPlayPause === empty) {
                                onPlayPause = MediaControlAction(3)
                                composer.updateRememberedValue(onPlayPause)
                            }
                            val playPauseAction = onPlayPause as Function0<Any?>
                            composer.endReplaceGroup()
                            ControlButton(dims, colors, playPauseIcon, playPauseLabel, true, playPauseAction, composer, 3456)
                            val nextIcon = AppIcons.next.value as androidx.compose.ui.graphics.vector.ImageVector
                            composer.startReplaceGroup(-1031630158)
                            var onNext = composer.rememberedValue()
                            if (onNext === empty) {
                                onNext = MediaControlAction(4)
                                composer.updateRememberedValue(onNext)
                            }
                            val nextAction = onNext as Function0<Any?>
                            composer.endReplaceGroup()
                            ControlButton(dims, colors, nextIcon, "md.sonraki", false, nextAction, composer, 3504)
                            composer.endReplaceGroup()
                        }
                        // Closes the controls row. The `endNode` after the next group closes the
                        // outer row.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                Unit
            }
            else -> {
                val scope = arg1 as androidx.compose.foundation.layout.RowScope
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // Same skip test as the player body, applied to the `RowScope`.
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every card gets the same weighted modifier, so the cards share the row's
                    // width equally.
                    val cardModifier = with(scope) { androidx.compose.ui.Modifier.weight(1.0F, true) }
                    val f1Title = Texts.get("ya.f1")
                    val f1Subtitle = Texts.get("ya.f1Alt")
                    val f1Icon = AppIcons.f1.value as androidx.compose.ui.graphics.vector.ImageVector
                    composer.startReplaceGroup(-1610267972)
                    val screenState = subject as ScreenState
                    val screenStateChanged = composer.changed(screenState)
                    var onF1 = composer.rememberedValue()
                    // The card actions that capture `screenState` are rebuilt whenever
                    // `composer.changed` reports a new value, so they never keep a stale
                    // `ScreenState`.
                    if (screenStateChanged || onF1 === empty) {
                        onF1 = ScreenStateAction(screenState, 27)
                        composer.updateRememberedValue(onF1)
                    }
                    val f1Action = onF1 as Function0<Any?>
                    composer.endReplaceGroup()
                    SettingsCard.Card(f1Title, f1Subtitle, f1Icon, cardModifier, null, false, null, null, f1Action, composer, 0, 240)
                    val gaugeTitle = Texts.get("ya.gosterge")
                    val gaugeSubtitle: String
                    // A gauge that is on shows its "on" text whatever the connection state.
                    // Otherwise the `GaugeState.connected` flag chooses between the ready and
                    // not-connected texts.
                    if (isExpanded) {
                        gaugeSubtitle = Texts.get("ya.gosterge.acik")
                    } else if ((state.value as GaugeState).connected) {
                        gaugeSubtitle = Texts.get("ya.gosterge.hazir")
                    } else {
                        gaugeSubtitle = Texts.get("ya.gosterge.bagliDegil")
                    }
                    val gaugeIcon = AppIcons.gauge()
                    val gaugeState = if (isExpanded) CardState.ACIK else CardState.NORMAL
                    val gaugeSecondaryAction: Function0<Any?>
                    if (isCompact) {
                        // The two `endReplaceGroup` calls after this helper pair with the groups
                        // it starts, mirroring the explicit pair of starts in the non-compact
                        // branch. `SimpleAction(8)` captures nothing and is kept without a key.
                        var action = ComposeHelpers.startGroupsAndRemember(1621870047, -1610249597, composer)
                        if (action === empty) {
                            action = SimpleAction(8)
                            composer.updateRememberedValue(action)
                        }
                        gaugeSecondaryAction = action as Function0<Any?>
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1621959203)
                        composer.startReplaceGroup(-1610246721)
                        val stateChanged = composer.changed(screenState)
                        var action = composer.rememberedValue()
                        if (stateChanged || action === empty) {
                            action = ScreenStateAction(screenState, 28)
                            composer.updateRememberedValue(action)
                        }
                        gaugeSecondaryAction = action as Function0<Any?>
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                    composer.startReplaceGroup(-1610244640)
                    val expandedChanged = composer.changed(isExpanded)
                    var onGauge = composer.rememberedValue()
                    if (expandedChanged || onGauge === empty) {
                        // The toggle captures the current `expanded` value, so it is keyed on that
                        // Boolean and replaced each time the gauge flips.
                        onGauge = GaugeToggleAction(isExpanded, 2)
                        composer.updateRememberedValue(onGauge)
                    }
                    val gaugeAction = onGauge as Function0<Any?>
                    composer.endReplaceGroup()
                    SettingsCard.Card(gaugeTitle, gaugeSubtitle, gaugeIcon, cardModifier, gaugeState, false, gaugeSecondaryAction, null, gaugeAction, composer, 0, 160)
                    val recording = extra as MutableState<Any?>
                    // The two recording-card variants sit in separate replace groups, so their
                    // remembered actions never share slots when the flag flips.
                    if (recording.value as Boolean) {
                        composer.startReplaceGroup(-1610240405)
                        val recordingTitle = Texts.get("as.kayitli")
                        val recordingSubtitle = Texts.get("as.kayitli.oynuyor")
                        val recordingIcon = AppIcons.recording()
                        val recordingState = CardState.ACIK
                        composer.startReplaceGroup(-1610237305)
                        var onRecording = composer.rememberedValue()
                        if (onRecording === empty) {
                            // Remembered once without a key, capturing the `recording` state
                            // object itself rather than its value.
                            onRecording = FlagAction(recording, 2)
                            composer.updateRememberedValue(onRecording)
                        }
                        val recordingAction = onRecording as Function0<Any?>
                        composer.endReplaceGroup()
                        SettingsCard.Card(recordingTitle, recordingSubtitle, recordingIcon, cardModifier, recordingState, false, null, null, recordingAction, composer, 100687872, 224)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1610235571)
                        val recordingTitle = Texts.get("as.kayitli")
                        val recordingSubtitle = Texts.get("as.kayitli.alt")
                        val recordingIcon = AppIcons.recording()
                        // When the recording is off, the card is greyed as PASIF only while the
                        // screen is inactive.
                        val recordingState = if (isActive) CardState.NORMAL else CardState.PASIF
                        composer.startReplaceGroup(-1610230604)
                        val stateChanged = composer.changed(screenState)
                        var onSecondary = composer.rememberedValue()
                        if (stateChanged || onSecondary === empty) {
                            onSecondary = ScreenStateAction(screenState, 29)
                            composer.updateRememberedValue(onSecondary)
                        }
                        val secondaryAction = onSecondary as Function0<Any?>
                        // Takes the place of closing the secondary-action group and opening the
                        // group for the recording action, which the next `endReplaceGroup` closes.
                        var onRecording = ComposeHelpers.endGroupAndRemember(-1610229402, composer, false)
                        if (onRecording === empty) {
                            onRecording = FlagAction(recording, 3)
                            composer.updateRememberedValue(onRecording)
                        }
                        val recordingAction = onRecording as Function0<Any?>
                        composer.endReplaceGroup()
                        SettingsCard.Card(recordingTitle, recordingSubtitle, recordingIcon, cardModifier, recordingState, false, null, secondaryAction, recordingAction, composer, 100663296, 96)
                        composer.endReplaceGroup()
                    }
                    val espRunning = config as Boolean?
                    val espText = when (espRunning) {
                        true -> Texts.get("ya.acikCalisan")
                        false -> Texts.get("ya.kapaliCalisan")
                        null -> "\u2014"
                    }
                    val espIcon = AppIcons.esp()
                    // Only a definite false raises the warning state. Null, meaning unknown, is
                    // shown as NORMAL.
                    val espState = if (espRunning == false) CardState.UYARI else CardState.NORMAL
                    composer.startReplaceGroup(-1610221010)
                    val stateChanged = composer.changed(screenState)
                    var onEsp = composer.rememberedValue()
                    if (stateChanged || onEsp === empty) {
                        onEsp = EspAction(screenState, 0)
                        composer.updateRememberedValue(onEsp)
                    }
                    val espAction = onEsp as Function0<Any?>
                    composer.endReplaceGroup()
                    SettingsCard.Card("ESP", espText, espIcon, cardModifier, espState, false, null, null, espAction, composer, 6, 224)
                }
                Unit
            }
        }
    }

    /**
     * Holds `ControlButton`, the shared round button the player panel uses for each playback
     * control.
     */
    companion object {
        /**
         * Round playback button; the primary one is larger and filled with the accent color.
         */
        @JvmStatic
        fun ControlButton(
            dims: CarDimensions,
            colors: AppColors,
            icon: androidx.compose.ui.graphics.vector.ImageVector,
            label: String,
            primary: Boolean,
            onClick: Function0<Any?>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startReplaceGroup(-1844608381)
            // Primary buttons use `mainSize` and the others `sideSize`. The clickable area adds
            // `dims.middleSize` to that size, and it is divided by 1.5 to get dp.
            val size = if (primary) dims.mainSize else dims.sideSize
            val modifier = androidx.compose.ui.Modifier
            val outerSize: Number = dims.middleSize + size
            val appLocal = CompositionLocals.appLocal
            val clickable = androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.s(modifier,
                    outerSize.toFloat() / 1.5F), 1.0F), false, null, B0.f_2(0), onClick, 3)
            composer.startReplaceGroup(888385395)
            // The semantics block is rebuilt when the caller's bits mark `label` as changed, or
            // when those bits leave the question open and `composer.changed(label)` reports a
            // change.
            val labelChanged = (((changed and 0x70) xor 0x30) > 32 && composer.changed(label)) || (changed and 0x30) == 32
            var semantics = composer.rememberedValue()
            if (labelChanged || semantics === Composer.Empty) {
                semantics = SemanticsLabel(label, 28)
                composer.updateRememberedValue(semantics)
            }
            val semanticsBlock = semantics as Function1<Any?, Any?>
            composer.endReplaceGroup()
            // Attaches the remembered semantics label to the clickable modifier, so the button is
            // described by its label key rather than by the icon.
            val described = B0.k_2.a(clickable, false, semanticsBlock)
            val center = androidx.compose.ui.Alignment.Center
            val outerPolicy = s.p_2.e(center, false)
            val outerHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerContent = W.a_2.d(composer, described)
            val constructor = u0.j_2.b
            // Opens the outer box. It is centered and sized to the clickable area, and it stays
            // open until the final call.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = u0.j_2.f
            K.d_2.c0(composer, setMeasurePolicy, outerPolicy)
            val setLocals = u0.j_2.e
            K.d_2.c0(composer, setLocals, outerLocals)
            val setHash = u0.j_2.g
            if (composer.inserting || composer.rememberedValue() != outerHash) {
                ComposeNodeHelpers.updateHash(outerHash, composer, outerHash, setHash)
            }
            val setModifier = u0.j_2.d
            val innerModifier = androidx.compose.foundation.a_2.b(L2.z7.w0(androidx.compose.foundation.layout.c_2.o(modifier,
                    LayoutHelpers.applyAndScale(composer, outerContent, setModifier, size, 1.5F)), y.e_2.a),
                    if (primary) colors.accent else colors.surface, d0.P_2.a)
            val innerPolicy = s.p_2.e(center, false)
            val innerHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerContent = W.a_2.d(composer, innerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, innerPolicy)
            K.d_2.c0(composer, setLocals, innerLocals)
            if (composer.inserting || composer.rememberedValue() != innerHash) {
                ComposeNodeHelpers.updateHash(innerHash, composer, innerHash, setHash)
            }
            K.d_2.c0(composer, setModifier, innerContent)
            // The tint is inverted relative to the fill: onAccent over an accent circle, accent
            // over a surface circle.
            val tint = if (primary) colors.onAccent else colors.accent
            // The icon is 40% of the button size in dp. For example, 80 gives 80*0.4/1.5 ≈ 21.3.
            H.e0_2.a(icon, null, androidx.compose.foundation.layout.c_2.o(modifier, size * 0.4F / 1.5F), tint, composer, 48, 0)
            // The replace group and the two box nodes opened above are left open until this final
            // call.
            ComposeHelpers.closeGroups(composer, true, true, false)
        }
    }
}
