/*
 * Renders a recording's playback overlay through hand-built Compose nodes: invoke emits one root
 * box holding two gradient shades, a top bar, a centered transport row and a bottom panel. Clicks
 * are wired through remembered action objects (CallbackAction, StateAction, ConfirmAction,
 * SeekAction, PlayPauseAction, PlaybackToggle, CameraSelectAction) that receive the constructor's
 * state holders. Those actions write the states, and the next recomposition reads them back for
 * labels, colors, icons and the time text. dataState and pageIndexState go to most of these
 * actions and are shared by them. Each node start needs its endNode, and each startReplaceGroup
 * needs its endReplaceGroup, in this order, because the composer matches slots by position.
 */
package app.torvetro.ui

import android.media.MediaPlayer
import app.climate.theme.AppIcons
import app.climate.theme.Dimens as Units
import app.climate.ui.CallbackAction
import app.climate.ui.CameraSelectAction
import app.climate.ui.ComposeHelpers
import app.enginesound.MediaHelper
import app.text.Placeholders.arg
import app.i18n.AppLanguages
import app.recording.Modifiers
import app.recording.RecordedPart
import app.recording.ReasonGrouper
import app.torvetro.ui.RecordingInfo
import app.input.localize
import app.torvetro.actions.ConfirmAction
import app.torvetro.actions.StateAction
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.layout.LayoutHelpers
import app.torvetro.player.PlayPauseAction
import app.torvetro.semantics.SpeedSemantics
import app.torvetro.text.DateFormats
import theme.tabularTextStyle
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/** Playback overlay content: top bar, transport controls, seek bar and speed chips. */
class PlaybackScreen(
    val onClose: () -> Unit,
    val showCameraSelector: Boolean,
    val isReadOnly: Boolean,
    val item: RecordedPart,
    val onProtect: () -> Unit,
    val onDelete: () -> Unit,
    val total: Int,
    val position: Int,
    val positionMs: MutableLongState,
    val summaryTextOverride: String?,
    val selectedIndex: MutableIntState,
    val dataState: MutableState<Any?>,
    val pageIndexState: MutableIntState,
    val infoState: MutableState<Any?>,
    val infoVisible: MutableState<Any?>,
    val deleteConfirmed: MutableState<Any?>,
    val onPrevious: (() -> Unit)?,
    val mediaPlayer: MediaPlayer,
    val onNext: (() -> Unit)?,
    val seekState: MutableState<Any?>,
    val durationMs: MutableLongState,
    val playingState: MutableState<Any?>,
    val rateState: MutableFloatState,
    val seekFraction: MutableState<Any?>,
    val showNoSpeedNote: MutableState<Any?>,
) : Function3<l.j_2, Composer, Int, Unit> {

    /**
     * Emits the whole overlay in one pass; the changed argument is not read. Every remembered
     * action follows one rule: it is rebuilt when composer.changed or changedInstance reports a
     * new key, or when the slot still holds Composer.Empty, as on first composition. Otherwise the
     * earlier instance is reused, keeping the values it captured then.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: l.j_2, composer: Composer, changed: Int) {
        val modifier = androidx.compose.ui.Modifier
        val rootModifier = androidx.compose.foundation.layout.c_2.f(modifier)
        // The root box takes TopStart with false as its policy; each section below picks its own
        // placement through boxScope.align.
        val rootPolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
        val rootHash = K.d_2.I(composer)
        val rootLocals = composer.currentCompositionLocalMap
        val rootMaterialized = W.a_2.d(composer, rootModifier)
        val rootFactory = ComposeHelpers.rememberDefault(u0.k_2.f, composer)
        // On first composition (inserting) the node is created from rootFactory; on later passes
        // the existing node is reused. Every node below repeats this branch.
        if (composer.inserting) {
            composer.createNode(rootFactory)
        } else {
            composer.useNode()
        }
        val rootSetHash = ComposeHelpers.setBoxPolicy(composer, rootPolicy, composer, rootLocals)
        // Binding runs only when inserting or when the slot's remembered value differs from
        // rootHash, so a recomposition with an unchanged value skips
        // HashCombiner.configureAndBind; each node below repeats this check with its own hash.
        if (composer.inserting || composer.rememberedValue() != rootHash) {
            HashCombiner.configureAndBind(rootHash, composer, rootHash, rootSetHash)
        }
        K.d_2.c0(composer, u0.j_2.d(), rootMaterialized)
        val boxScope = androidx.compose.foundation.layout.b_2.a

        // Dark gradient shades at the top and bottom edges.
        val topShadeSize = androidx.compose.foundation.layout.c_2.i(
            androidx.compose.foundation.layout.c_2.h(modifier), Units.dp(220))
        val topCenter = androidx.compose.ui.Alignment.TopCenter
        val topShade = with(boxScope) { topShadeSize.align(topCenter) }
        // The two shades differ in size (220 versus 300 dp) and in the order of their color stops:
        // this one starts with the 0.75F entry, while the bottom one ends with the 0.8F entry.
        s.p_2.a(androidx.compose.foundation.a_2.a(topShade,
            C3.d_2.t(listOf(d0.u_2.a(d0.u_2.c(0.75F, d0.P_2.x())), d0.u_2.a(d0.P_2.y())), 0.0F, 0.0F,
                14)), composer, 0)
        val bottomShadeSize = androidx.compose.foundation.layout.c_2.i(
            androidx.compose.foundation.layout.c_2.h(modifier), Units.dp(300))
        val bottomCenter = androidx.compose.ui.Alignment.BottomCenter
        s.p_2.a(androidx.compose.foundation.a_2.a(with(boxScope) { bottomShadeSize.align(bottomCenter) },
            C3.d_2.t(listOf(d0.u_2.a(d0.P_2.y()), d0.u_2.a(d0.u_2.c(0.8F, d0.P_2.x()))), 0.0F, 0.0F,
                14)), composer, 0)

        // Top bar: close button, date and summary, camera selector and actions.
        val topBarModifier = androidx.compose.foundation.layout.a_2.o(
            with(boxScope) { androidx.compose.foundation.layout.c_2.h(modifier).align(topCenter) },
            Units.dp(40), Units.dp(30))
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        // Top bar children are spaced by 18 and centered vertically; in order they are the close
        // button, the info column, the optional camera chips and the action chips.
        val topBarPolicy = LayoutHelpers.spacedRowPolicy(18, centerVertically, composer, 48)
        val topBarHash = K.d_2.I(composer)
        val topBarLocals = composer.currentCompositionLocalMap
        val topBarMaterialized = W.a_2.d(composer, topBarModifier)
        val topBarFactory = u0.j_2.a()
        // This row starts with startReusableNode, and the endNode after the action chips balances
        // it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(topBarFactory)
        } else {
            composer.useNode()
        }
        val topBarSetHash = ComposeHelpers.setRowPolicy(composer, topBarPolicy, composer, topBarLocals)
        if (composer.inserting || composer.rememberedValue() != topBarHash) {
            HashCombiner.configureAndBind(topBarHash, composer, topBarHash, topBarSetHash)
        }
        K.d_2.c0(composer, u0.j_2.d(), topBarMaterialized)
        val rowScope = s.l0_2.a
        val closeIcon = AppIcons.close()
        val closeLabel = localize("genel.kapat")
        // The replace group gives the close action its own slot. The action is rebuilt only when
        // onClose differs from the previous composition, so a parent passing a fresh lambda each
        // time recreates it.
        composer.startReplaceGroup(1337200824)
        val closeChanged = composer.changed(onClose)
        var closeAction = composer.rememberedValue()
        val empty = Composer.Empty
        if (closeChanged || closeAction == empty) {
            closeAction = CallbackAction(2, onClose)
            composer.updateRememberedValue(closeAction)
        }
        val onCloseClick = closeAction as () -> Unit
        composer.endReplaceGroup()
        drawIconButton(closeIcon, closeLabel, 64, false, onCloseClick, composer, 384, 8)

        // The info column holds the date line and then the caption, and the endNode right after
        // the caption closes it.
        val infoModifier = s.k0_2.a(rowScope, modifier, 1.0F)
        val top = androidx.compose.foundation.layout.Arrangement.Top
        val start = androidx.compose.ui.Alignment.Start
        val infoPolicy = s.v_2.a(top, start, composer, 0)
        val infoHash = K.d_2.I(composer)
        val infoLocals = composer.currentCompositionLocalMap
        val infoMaterialized = W.a_2.d(composer, infoModifier)
        val infoFactory = u0.j_2.a()
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(infoFactory)
        } else {
            composer.useNode()
        }
        val infoSetHash = LayoutHelpers.setColumnPolicy(composer, infoPolicy, composer, infoLocals)
        if (composer.inserting || composer.rememberedValue() != infoHash) {
            HashCombiner.configureAndBind(infoHash, composer, infoHash, infoSetHash)
        }
        K.d_2.c0(composer, u0.j_2.d(), infoMaterialized)
        // The date format is remembered with no key, so it is built once, with the locale current
        // at that moment, and reused by later recompositions of this group.
        composer.startReplaceGroup(894424052)
        var rememberedFormat = composer.rememberedValue()
        if (rememberedFormat == empty) {
            val pattern = DateFormats.pattern("d MMMM EEEE", 2, null, true)
            val locale = AppLanguages.current().locale
            rememberedFormat = SimpleDateFormat(pattern, locale)
            composer.updateRememberedValue(rememberedFormat)
        }
        // The slot is expected to hold the SimpleDateFormat stored just before; the cast fails if
        // another value occupies it.
        val format: DateFormat = rememberedFormat as SimpleDateFormat
        composer.endReplaceGroup()
        // Date line: recording start plus the current playback position.
        val startTime = item.startTime
        // Example: startTime 5_000_000 and positionMs 30_000 give 5_030_000 as the instant passed
        // to Date, so the date line moves with playback.
        val shownTime = positionMs.longValue + startTime
        val dateText = format.format(Date(shownTime))
        H.K1_2.b(dateText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
            D0.L_2.a(tabularTextStyle(-0.01F, 30, 400), d0.P_2.z(), 0L, null, null, null, 0L, null, 0, 0L, null, null,
                16777214), composer, 0, 3072, 57342)
        // Each reason group becomes one text: the localized key built from kk.rozet. and its
        // badge, then the localized keys built from kk.alt. and each sub-reason, joined by a
        // middle dot. A group with two sub-reasons therefore yields three parts.
        val groups = ReasonGrouper.buildReasonGroups(item.reasons)
        val groupTexts = groups.map { group ->
            val badge = listOf(localize(HashCombiner.concatTwo("kk.rozet.", group.badge)))
            val subTexts = group.subReasons().map { sub -> localize(HashCombiner.concatTwo("kk.alt.", sub)) }
            (badge + subTexts).joinToString(" \u00b7 ")
        }
        var lines: List<String> = groupTexts
        // With no reason groups, a single fallback line is used: summaryTextOverride when it is
        // non-null, otherwise a key chosen by item.isProtected().
        if (groupTexts.isEmpty()) {
            val override = summaryTextOverride
            lines = listOf(override ?: localize(if (item.isProtected()) "kr.korunan" else "kk.suzgec.surekli"))
        }
        // The position text counts from the end: with total 12 and position 2, n is 10 and toplam
        // is 12. The lines and this text are joined with a wider, spaced dot.
        val caption = (lines + localize("kp.sira", arg("n", total - position), arg("toplam", total)))
            .joinToString("  \u00b7  ")
        val captionStyle = textStyle(17)
        H.K1_2.b(caption, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            D0.L_2.a(captionStyle, d0.u_2.c(0.72F, d0.P_2.z()), 0L, null, null, null, 0L, null, 0, 0L, null, null,
                16777214), composer, 0, 3120, 55294)
        // Closes the info column; the camera chips and action chips that follow are children of
        // the top bar row again.
        composer.endNode()

        // This replace group wraps the optional camera chips, so flipping showCameraSelector adds
        // or drops the whole block without shifting the slots of the groups after it.
        composer.startReplaceGroup(1337231889)
        val rowTop = androidx.compose.ui.Alignment.Top
        val center = androidx.compose.ui.Alignment.Center
        if (showCameraSelector) {
            val chipsModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.c(
                Modifiers.clip(modifier, y.e_2.b()), d0.u_2.c(0.12F, d0.P_2.z())), Units.dp(5))
            val chipsPolicy = LayoutHelpers.spacedRowPolicy(4, rowTop, composer, 0)
            val chipsHash = K.d_2.I(composer)
            val chipsLocals = composer.currentCompositionLocalMap
            val chipsMaterialized = W.a_2.d(composer, chipsModifier)
            val chipsFactory = ComposeHelpers.rememberDefault(u0.k_2.f, composer)
            if (composer.inserting) {
                composer.createNode(chipsFactory)
            } else {
                composer.useNode()
            }
            val chipsSetHash = ComposeHelpers.setRowPolicy(composer, chipsPolicy, composer, chipsLocals)
            if (composer.inserting || composer.rememberedValue() != chipsHash) {
                HashCombiner.configureAndBind(chipsHash, composer, chipsHash, chipsSetHash)
            }
            K.d_2.c0(composer, u0.j_2.d(), chipsMaterialized)
            composer.startReplaceGroup(894457631)
            // Camera chips; 0 stands for all four cameras.
            for (camera in 0..4) {
                // The inclusive range 0..4 yields five chips: chip 0 with a localized label and
                // chips 1 to 4 showing their number.
                val chipClip = Modifiers.clip(androidx.compose.foundation.layout.c_2.i(modifier, Units.dp(48)),
                    y.e_2.b())
                // A chip counts as selected when selectedIndex equals its camera number; the text
                // call repeats this comparison, so background and text color switch together.
                val chipColor = if (selectedIndex.intValue == camera) {
                    d0.P_2.z()
                } else {
                    d0.P_2.y()
                }
                val chipBackground = androidx.compose.foundation.a_2.c(chipClip, chipColor)
                val chipRole = B0.f_2.a(3)
                composer.startReplaceGroup(67854502)
                // The key is camera alone; the state holders captured by CameraSelectAction come
                // from the first composition of each chip slot.
                val cameraChanged = composer.changed(camera)
                var selectAction = composer.rememberedValue()
                if (cameraChanged || selectAction == empty) {
                    selectAction = CameraSelectAction(camera, selectedIndex, dataState, pageIndexState)
                    composer.updateRememberedValue(selectAction)
                }
                val onSelect = selectAction as () -> Unit
                composer.endReplaceGroup()
                val chipClickable = androidx.compose.foundation.a_2.f(chipBackground, false, null, chipRole, onSelect, 3)
                val chipModifier = androidx.compose.foundation.layout.a_2.p(Units.dp(18), 0.0F, 2, chipClickable)
                val chipPolicy = s.p_2.e(center, false)
                val chipHash = K.d_2.I(composer)
                val chipLocals = composer.currentCompositionLocalMap
                val chipMaterialized = W.a_2.d(composer, chipModifier)
                val chipFactory = ComposeHelpers.rememberDefault(u0.k_2.f, composer)
                if (composer.inserting) {
                    composer.createNode(chipFactory)
                } else {
                    composer.useNode()
                }
                val chipSetHash = ComposeHelpers.setBoxPolicy(composer, chipPolicy, composer, chipLocals)
                if (composer.inserting || composer.rememberedValue() != chipHash) {
                    HashCombiner.configureAndBind(chipHash, composer, chipHash, chipSetHash)
                }
                K.d_2.c0(composer, u0.j_2.d(), chipMaterialized)
                // toString gives the plain digit for cameras 1 to 4; only camera 0 goes through
                // localize.
                H.K1_2.b(if (camera == 0) localize("km.dordu") else camera.toString(), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    D0.L_2.a(textStyle(17, 500), if (selectedIndex.intValue == camera) d0.P_2.x() else d0.P_2.z(), 0L, null,
                        null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
                // Closes this chip's box; after the last chip, the loop's replace group ends and
                // the next endNode closes the chips row.
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(1337255626)
        // The info chip appears only while infoState holds a value; the cast requires that value
        // to be null or a RecordingInfo.
        if (infoState.value as RecordingInfo? != null) {
            val infoLabel = localize("km.bilgiGoster")
            val infoIcon = AppIcons.info()
            // infoVisible must hold a Boolean. It goes to showLabelChip in the same position where
            // the protect chip passes isProtected.
            val infoShown = infoVisible.value as Boolean
            composer.startReplaceGroup(1337258292)
            var toggleInfo = composer.rememberedValue()
            // The toggle action has no key, so it is created once and kept while this group stays
            // in composition.
            if (toggleInfo == empty) {
                toggleInfo = StateAction(infoVisible, dataState, pageIndexState, 26)
                composer.updateRememberedValue(toggleInfo)
            }
            val onToggleInfo = toggleInfo as () -> Unit
            composer.endReplaceGroup()
            // Compared with the protect chip, this call passes 24576 instead of 0 as its first
            // argument; the remaining arguments keep the same order.
            showLabelChip(24576, 8, composer, onToggleInfo, infoIcon, infoLabel, infoShown, false)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(1337260604)
        // The protect and delete chips are left out entirely when isReadOnly is true.
        if (!isReadOnly) {
            // item.isProtected() chooses both this label and the flag handed to the chip, so both
            // follow the same value within one composition.
            val protectLabel = if (item.isProtected()) localize("km.korumaKaldir") else localize("km.koru")
            val protectIcon = AppIcons.lock()
            val isProtected = item.isProtected()
            composer.startReplaceGroup(1337264868)
            val protectChanged = composer.changed(onProtect)
            var protectAction = composer.rememberedValue()
            if (protectChanged || protectAction == empty) {
                protectAction = StateAction(onProtect, dataState, pageIndexState, 27)
                composer.updateRememberedValue(protectAction)
            }
            val onProtectClick = protectAction as () -> Unit
            composer.endReplaceGroup()
            showLabelChip(0, 8, composer, onProtectClick, protectIcon, protectLabel, isProtected, false)
            // Deleting asks for a second tap.
            val deleteLabel = localize(if (deleteConfirmed.value as Boolean) "km.silOnay" else "km.sil")
            val deleteIcon = AppIcons.close()
            composer.startReplaceGroup(1337269293)
            // deleteConfirmed must hold a Boolean. The label key read just before switches on that
            // state, and ConfirmAction receives the same state together with onDelete.
            val deleteChanged = composer.changed(onDelete)
            var deleteAction = composer.rememberedValue()
            if (deleteChanged || deleteAction == empty) {
                // The key is onDelete alone; the state holders passed in are the ones from the
                // composition that built the action.
                deleteAction = ConfirmAction(onDelete, deleteConfirmed, dataState, pageIndexState, 16)
                composer.updateRememberedValue(deleteAction)
            }
            val onDeleteClick = deleteAction as () -> Unit
            composer.endReplaceGroup()
            // Unlike the protect chip, the delete chip always passes false in the flag position
            // and true as the last argument.
            showLabelChip(3072, 4, composer, onDeleteClick, deleteIcon, deleteLabel, false, true)
        }
        composer.endReplaceGroup()
        // Closes the top bar row.
        composer.endNode()

        // Transport controls in the center.
        val controlsModifier = with(boxScope) { modifier.align(center) }
        // The transport row holds the previous button, seek back, play/pause, seek forward and
        // next. It is spaced by 36 and aligned to the center of the root box.
        val controlsPolicy = LayoutHelpers.spacedRowPolicy(36, centerVertically, composer, 48)
        val controlsHash = K.d_2.I(composer)
        val controlsLocals = composer.currentCompositionLocalMap
        val controlsMaterialized = W.a_2.d(composer, controlsModifier)
        val controlsFactory = ComposeHelpers.rememberDefault(u0.k_2.f, composer)
        if (composer.inserting) {
            composer.createNode(controlsFactory)
        } else {
            composer.useNode()
        }
        val controlsSetHash = ComposeHelpers.setRowPolicy(composer, controlsPolicy, composer, controlsLocals)
        if (composer.inserting || composer.rememberedValue() != controlsHash) {
            HashCombiner.configureAndBind(controlsHash, composer, controlsHash, controlsSetHash)
        }
        K.d_2.c0(composer, u0.j_2.d(), controlsMaterialized)
        val previousIcon = AppIcons.previousIcon
        val previousLabel = localize("kp.onceki")
        // hasPrevious goes to drawIconButton and is false when onPrevious is null; the
        // CallbackAction is built and remembered either way.
        val hasPrevious = onPrevious != null
        composer.startReplaceGroup(1337285505)
        val previousChanged = composer.changed(onPrevious)
        var previousAction = composer.rememberedValue()
        if (previousChanged || previousAction == empty) {
            previousAction = CallbackAction(4, onPrevious)
            composer.updateRememberedValue(previousAction)
        }
        val onPreviousClick = previousAction as () -> Unit
        composer.endReplaceGroup()
        drawIconButton(previousIcon, previousLabel, 80, hasPrevious, onPreviousClick, composer, 384, 0)
        composer.startReplaceGroup(1337287699)
        // changedInstance compares the player by identity, so only a different MediaPlayer object
        // rebuilds this seek action; changes inside the state holders do not.
        val playerChanged = composer.changedInstance(mediaPlayer)
        var seekBackAction = composer.rememberedValue()
        if (playerChanged || seekBackAction == empty) {
            seekBackAction = SeekAction(positionMs, mediaPlayer, seekState, durationMs, dataState, pageIndexState, 1)
            composer.updateRememberedValue(seekBackAction)
        }
        val onSeekBack = seekBackAction as () -> Unit
        composer.endReplaceGroup()
        // The two SeekAction instances differ only in their last argument (1 here, 0 for the
        // forward one); remTextStrict likewise gets true here and false for the forward one.
        remTextStrict(true, onSeekBack, composer, 6)
        // The play box modifier chain is built in this order: clipped background, then the click
        // handler onPlayPause, then describePlayState.
        val playClip = Modifiers.clip(androidx.compose.foundation.layout.c_2.o(modifier, Units.dp(128)), y.e_2.b())
        val playBackground = androidx.compose.foundation.a_2.c(playClip, d0.P_2.z())
        val buttonRole = B0.f_2.a(0)
        composer.startReplaceGroup(1337292740)
        val playerChangedForPlay = composer.changedInstance(mediaPlayer)
        var playPauseAction = composer.rememberedValue()
        // PlayPauseAction receives the playing flag, seek, position, duration and rate states,
        // plus the shared data and page states; it is rebuilt only when the player instance
        // changes.
        if (playerChangedForPlay || playPauseAction == empty) {
            playPauseAction = PlayPauseAction(playingState, mediaPlayer, seekState, positionMs, durationMs, rateState,
                dataState, pageIndexState)
            composer.updateRememberedValue(playPauseAction)
        }
        val onPlayPause = playPauseAction as () -> Unit
        composer.endReplaceGroup()
        val playClickable = androidx.compose.foundation.a_2.f(playBackground, false, null, buttonRole, onPlayPause, 3)
        composer.startReplaceGroup(1337295669)
        var playSemantics = composer.rememberedValue()
        // Remembered without a key, so the first StateUpdateAction4 built from playingState is
        // reused from then on.
        if (playSemantics == empty) {
            playSemantics = StateUpdateAction4(playingState, 4)
            composer.updateRememberedValue(playSemantics)
        }
        val describePlayState = playSemantics as (Any?) -> Unit
        composer.endReplaceGroup()
        val playModifier = B0.k_2.b(playClickable, describePlayState)
        val playPolicy = s.p_2.e(center, false)
        val playHash = K.d_2.I(composer)
        val playLocals = composer.currentCompositionLocalMap
        val playMaterialized = W.a_2.d(composer, playModifier)
        val playFactory = u0.j_2.a()
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(playFactory)
        } else {
            composer.useNode()
        }
        val playSetHash = ComposeHelpers.setBoxPolicy(composer, playPolicy, composer, playLocals)
        if (composer.inserting || composer.rememberedValue() != playHash) {
            HashCombiner.configureAndBind(playHash, composer, playHash, playSetHash)
        }
        K.d_2.c0(composer, u0.j_2.d(), playMaterialized)
        // playingState must hold a Boolean: true shows the pause icon, false the play icon.
        val playIcon = if (playingState.value as Boolean) AppIcons.pause() else AppIcons.play()
        val iconTint = d0.P_2.x()
        H.e0_2.a(playIcon, null, androidx.compose.foundation.layout.c_2.o(modifier, Units.dp(52)), iconTint, composer,
            3120, 0)
        composer.endNode()
        composer.startReplaceGroup(1337306643)
        val playerChangedForward = composer.changedInstance(mediaPlayer)
        var seekForwardAction = composer.rememberedValue()
        if (playerChangedForward || seekForwardAction == empty) {
            // This action is built from the same states and player as the seek-back action; only
            // the final 0 differs.
            seekForwardAction = SeekAction(positionMs, mediaPlayer, seekState, durationMs, dataState, pageIndexState, 0)
            composer.updateRememberedValue(seekForwardAction)
        }
        val onSeekForward = seekForwardAction as () -> Unit
        composer.endReplaceGroup()
        remTextStrict(false, onSeekForward, composer, 6)
        val nextIcon = AppIcons.nextIcon
        val nextLabel = localize("kp.sonraki")
        // hasNext works like hasPrevious and is false when onNext is null.
        val hasNext = onNext != null
        composer.startReplaceGroup(1337310914)
        val nextChanged = composer.changed(onNext)
        var nextAction = composer.rememberedValue()
        if (nextChanged || nextAction == empty) {
            nextAction = CallbackAction(3, onNext)
            composer.updateRememberedValue(nextAction)
        }
        val onNextClick = nextAction as () -> Unit
        composer.endReplaceGroup()
        drawIconButton(nextIcon, nextLabel, 80, hasNext, onNextClick, composer, 384, 0)
        // Closes the transport row.
        composer.endNode()

        // Bottom panel: seek bar, time line and speed chips.
        val bottomModifier = androidx.compose.foundation.layout.a_2.o(
            with(boxScope) { androidx.compose.foundation.layout.c_2.h(modifier).align(bottomCenter) },
            Units.dp(48), Units.dp(34))
        // The bottom column is aligned to the bottom center. It holds the seek bar first, then a
        // row with the time text, the optional note and the speed chips.
        val bottomPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
        val bottomHash = K.d_2.I(composer)
        val bottomLocals = composer.currentCompositionLocalMap
        val bottomMaterialized = W.a_2.d(composer, bottomModifier)
        val bottomFactory = u0.j_2.a()
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(bottomFactory)
        } else {
            composer.useNode()
        }
        val bottomSetHash = LayoutHelpers.setColumnPolicy(composer, bottomPolicy, composer, bottomLocals)
        if (composer.inserting || composer.rememberedValue() != bottomHash) {
            HashCombiner.configureAndBind(bottomHash, composer, bottomHash, bottomSetHash)
        }
        K.d_2.c0(composer, u0.j_2.d(), bottomMaterialized)
        val seekBarModifier = androidx.compose.foundation.layout.c_2.i(
            androidx.compose.foundation.layout.c_2.h(modifier), Units.dp(48))
        // SeekBarContent receives seekFraction, which the time text below reads in place of
        // positionMs whenever it is non-null.
        s.d_2.a(seekBarModifier, null, false, S.f_2.c(-1484048297,
            SeekBarContent(item, mediaPlayer, durationMs, seekFraction, positionMs, dataState, pageIndexState, seekState),
            composer), composer, 3072, 6)
        val timeRowModifier = androidx.compose.foundation.layout.a_2.r(
            androidx.compose.foundation.layout.c_2.h(modifier), 0.0F, Units.dp(6), 0.0F, 0.0F, 13)
        val timeRowPolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
        val timeRowHash = K.d_2.I(composer)
        val timeRowLocals = composer.currentCompositionLocalMap
        val timeRowMaterialized = W.a_2.d(composer, timeRowModifier)
        val timeRowFactory = u0.j_2.a()
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(timeRowFactory)
        } else {
            composer.useNode()
        }
        val timeRowSetHash = ComposeHelpers.setRowPolicy(composer, timeRowPolicy, composer, timeRowLocals)
        if (composer.inserting || composer.rememberedValue() != timeRowHash) {
            HashCombiner.configureAndBind(timeRowHash, composer, timeRowHash, timeRowSetHash)
        }
        // Example for the time text: fraction 0.25 with durationMs 80_000 formats 20_000 against
        // 80_000. The product is truncated by toLong, and a null fraction shows positionMs
        // instead.
        K.d_2.c0(composer, u0.j_2.d(), timeRowMaterialized)
        // While dragging, the time follows the drag fraction instead of the player position.
        val fraction = seekFraction.value as Float?
        val timeText = ComposeHelpers.concat3Strings(
            MediaHelper.formatDuration(if (fraction != null) (fraction * durationMs.longValue).toLong() else positionMs.longValue),
            " / ", MediaHelper.formatDuration(durationMs.longValue))
        val timeStyle = D0.L_2.a(textStyle(20, 500), d0.P_2.z(), 0L, null, null, null, 0L, null, 0, 0L, null, null,
            16777214)
        H.K1_2.b(timeText, s.k0_2.a(rowScope, modifier, 1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, timeStyle, composer, 0, 0, 65532)
        composer.startReplaceGroup(894593742)
        // showNoSpeedNote must hold a Boolean; it is passed to every PlaybackToggle, and the note
        // is shown only while it is true.
        if (showNoSpeedNote.value as Boolean) {
            val noteText = localize("kp.hizYok")
            val noteStyle = D0.L_2.a(textStyle(16), d0.P_2.e(4294951757L), 0L, null, null, null, 0L, null, 0, 0L,
                null, null, 16777214)
            H.K1_2.b(noteText, androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, 0.0F, Units.dp(16), 0.0F, 11),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65532)
        }
        composer.endReplaceGroup()
        // The speeds row opens before the time row is closed, so the speed chips sit inside the
        // time row after the time text and the note.
        val speedsModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.c(
            Modifiers.clip(modifier, y.e_2.b()), d0.u_2.c(0.12F, d0.P_2.z())), Units.dp(5))
        val speedsPolicy = LayoutHelpers.spacedRowPolicy(4, rowTop, composer, 0)
        val speedsHash = K.d_2.I(composer)
        val speedsLocals = composer.currentCompositionLocalMap
        val speedsMaterialized = W.a_2.d(composer, speedsModifier)
        val speedsFactory = u0.j_2.a()
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(speedsFactory)
        } else {
            composer.useNode()
        }
        val speedsSetHash = ComposeHelpers.setRowPolicy(composer, speedsPolicy, composer, speedsLocals)
        if (composer.inserting || composer.rememberedValue() != speedsHash) {
            HashCombiner.configureAndBind(speedsHash, composer, speedsHash, speedsSetHash)
        }
        K.d_2.c0(composer, u0.j_2.d(), speedsMaterialized)
        composer.startReplaceGroup(67995610)
        // One chip is created for each entry of playbackSpeeds, in list order.
        for (speed in playbackSpeeds) {
            val speedClip = Modifiers.clip(androidx.compose.foundation.layout.c_2.s(
                androidx.compose.foundation.layout.c_2.i(modifier, Units.dp(48)), Units.dp(84)), y.e_2.b())
            // Selection uses exact float equality with rateState, so a rate not taken from
            // playbackSpeeds highlights no chip; for example, rate 1.0F matches only an entry
            // equal to 1.0F.
            val speedColor = if (rateState.floatValue == speed) {
                d0.P_2.z()
            } else {
                d0.P_2.y()
            }
            val speedBackground = androidx.compose.foundation.a_2.c(speedClip, speedColor)
            val speedRole = B0.f_2.a(3)
            composer.startReplaceGroup(1935510738)
            // The non-short-circuit or makes both changed calls run on every pass. With ||, a true
            // first result would skip the second call and shift the composer's slot reads for the
            // rest of the group.
            val speedChanged = composer.changed(speed) or composer.changedInstance(mediaPlayer)
            var speedAction = composer.rememberedValue()
            if (speedChanged || speedAction == empty) {
                // PlaybackToggle gets the speed, the rate, playing and note states, and the
                // player; it is rebuilt when either the speed or the player instance changes.
                speedAction = PlaybackToggle(speed, rateState, dataState, pageIndexState, playingState, mediaPlayer,
                    showNoSpeedNote)
                composer.updateRememberedValue(speedAction)
            }
            val onSpeed = speedAction as () -> Unit
            composer.endReplaceGroup()
            val speedClickable = androidx.compose.foundation.a_2.f(speedBackground, false, null, speedRole, onSpeed, 3)
            composer.startReplaceGroup(1935524482)
            val semanticsChanged = composer.changed(speed)
            var speedSemantics = composer.rememberedValue()
            if (semanticsChanged || speedSemantics == empty) {
                // The semantics block is keyed on the speed only, which is its sole input besides
                // the constant 6.
                speedSemantics = SpeedSemantics(speed, 6)
                composer.updateRememberedValue(speedSemantics)
            }
            val describeSpeed = speedSemantics as (Any?) -> Unit
            composer.endReplaceGroup()
            val speedModifier = B0.k_2.b(speedClickable, describeSpeed)
            val speedPolicy = s.p_2.e(center, false)
            val speedHash = K.d_2.I(composer)
            val speedLocals = composer.currentCompositionLocalMap
            val speedMaterialized = W.a_2.d(composer, speedModifier)
            val speedFactory = ComposeHelpers.rememberDefault(u0.k_2.f, composer)
            if (composer.inserting) {
                composer.createNode(speedFactory)
            } else {
                composer.useNode()
            }
            val speedSetHash = ComposeHelpers.setBoxPolicy(composer, speedPolicy, composer, speedLocals)
            if (composer.inserting || composer.rememberedValue() != speedHash) {
                HashCombiner.configureAndBind(speedHash, composer, speedHash, speedSetHash)
            }
            K.d_2.c0(composer, u0.j_2.d(), speedMaterialized)
            // formatSpeed turns the float into the chip text; the selected chip takes the other
            // text color, in step with its background.
            H.K1_2.b(formatSpeed(speed), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(textStyle(18, 600), if (rateState.floatValue == speed) d0.P_2.x() else d0.P_2.z(), 0L, null, null,
                    null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
            // Closes this speed chip; the loop's replace group ends right after the last one.
            composer.endNode()
        }
        composer.endReplaceGroup()
        // Closes the speeds row.
        composer.endNode()
        // Closes the time row holding the time text, the note and the speed chips.
        composer.endNode()
        // Closes the bottom column.
        composer.endNode()
        // Closes the root box opened at the start of invoke.
        composer.endNode()
    }
}
