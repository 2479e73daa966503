/*
 * Draws the window-control section of a column. It has a full-width card listing the windows, then
 * a row with a close button and a vent button that share the width equally. Below come a
 * full-width stop button, the latest status message when there is one, and a list item for the
 * per-window settings. Compose calls invoke with the ColumnScope, the Composer and the change
 * bits. The card's content is a CamStatusList over cameraSelection and colors. Each click action
 * is kept in a remembered slot and rebuilt only when a value it captures changes. status is read
 * on every composition, so its current CamKontrolu.Durum decides the stop button's moving flag and
 * the message line.
 */
package app.commands

import android.content.Context
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.byd.ComposeSupport
import common.ComposeOutlines
import app.torvetro.ui2.ComponentUtils
import controls.ContextControlLambda
import controls.ContextLambda
import controls.ControlLambda
import app.i18n.Strings
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.Dimens
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles
import units.DpScale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import app.climate.theme.TextStyles2

/**
 * Cam kontrol paneli: cam listesi, kapat / havalandır / durdur düğmeleri, son mesaj ve
 * camların tek tek ayarı.
 */
class CamControlPanel(
    val context: Context,
    val state: ScreenState,
    val cameraSelection: LinkedHashMap<Any?, Any?>,
    val colors: CarColorPalette,
    val hasCameras: Boolean,
    val isRunning: Boolean,
    val status: State<Any?>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val scope = o1 as androidx.compose.foundation.layout.ColumnScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // When bits 1–2 of changed (mask 6) are zero, the caller gave no verdict on scope, so
        // composer.changed(scope) decides: 4 if it changed, 2 if not. Otherwise the caller's bits
        // are kept. Example: changed 0 with an unchanged scope gives dirty 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skipping happens only when dirty masked with 0x13 is exactly 18 (bits 4 and 1 set, bit 0
        // clear) and the composer allows it. Dirty 18 skips, while 19 or 20 recompose. The dirty 2
        // produced from changed 0 never skips, since 2 and 0x13 is 2.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier
            // The card's content is a CamStatusList built from cameraSelection and colors, so the
            // window list is composed inside the card.
            ComponentUtils.card(
                androidx.compose.foundation.layout.c_2.g(modifier, 1.0f), null, null, 0.0f,
                S.f_2.c(2115979032, CamStatusList(cameraSelection, colors), composer), composer, 24582, 14
            )

            // Kapat / havalandır satırı düğümü
            val rowModifier = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
            val start = androidx.compose.foundation.layout.Arrangement.Start
            val spacing = 12
            val localScale: ProvidableCompositionLocal<Any?> = Dimens.localScale
            // The row gets spacing 12 with factor 1.5f and top alignment; the close and vent
            // buttons below are its only children.
            val row = s.h0_2.b(ComposeOutlines.scaled(spacing, 1.5f), androidx.compose.ui.Alignment.Top, composer, 0)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = W.a_2.d(composer, rowModifier)
            val constructor = u0.j_2.b
            // Opens the row node: it is created on first insertion and reused on later
            // compositions. It stays open until the endNode after the vent button, which makes
            // both buttons its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, u0.j_2.f, row)
            K.d_2.c0(composer, u0.j_2.e, rowLocals)
            val setKeyHash = u0.j_2.g
            // The key hash is written only when inserting or when the remembered value differs
            // from the current compound key, so an unchanged key causes no write.
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                ComposeSupport.updateKeyHash(rowKey, composer, rowKey, setKeyHash)
            }
            K.d_2.c0(composer, u0.j_2.d, rowMaterialized)

            val rowScope = s.l0_2.a
            val closeLabel = Strings.tr("yko.camlar.kapat")
            val closeModifier = with(rowScope) { modifier.weight(1.0f, true) }
            // Close is enabled only when cameras exist and isRunning is true; the vent button
            // needs hasCameras alone.
            val canClose = hasCameras && isRunning
            composer.startReplaceGroup(1205639872)
            // The non-short-circuit or makes every changed() call run each time. Each call reads
            // and stores its own slot, so skipping one would shift the slots read after it. The
            // action is rebuilt when state, hasCameras or isRunning changes, or when the slot
            // still holds Composer.Empty.
            val closeInvalid = composer.changed(state) or composer.changed(hasCameras) or composer.changed(isRunning)
            var rememberedClose = composer.rememberedValue()
            val empty = Composer.Empty
            if (closeInvalid || rememberedClose === empty) {
                rememberedClose = ControlLambda(state, hasCameras, isRunning, 1)
                composer.updateRememberedValue(rememberedClose)
            }
            val onClose = rememberedClose as Function0<Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1205643709)
            // The second close action captures context and state; changedInstance compares context
            // by identity, so only a different instance rebuilds it.
            val closeLongInvalid = composer.changedInstance(context) or composer.changed(state)
            var rememberedCloseLong = composer.rememberedValue()
            if (closeLongInvalid || rememberedCloseLong === empty) {
                rememberedCloseLong = ContextControlLambda(context, state, 8)
                composer.updateRememberedValue(rememberedCloseLong)
            }
            val onCloseLong = rememberedCloseLong as Function0<Any?>
            composer.endReplaceGroup()
            // Both buttons in the row get weight 1 with fill, so they split the row width evenly
            // after spacing.
            ControlButtons.actionButton(
                closeLabel, closeModifier, null, canClose, true, false, onClose, onCloseLong, composer, 24576, 36
            )

            val ventLabel = Strings.tr("yko.camlar.havalandir")
            val ventModifier = with(rowScope) { modifier.weight(1.0f, true) }
            // A single replace group spans both vent remembers and is closed only after the second
            // one.
            composer.startReplaceGroup(1205650739)
            val ventInvalid = composer.changed(state) or composer.changed(hasCameras)
            var rememberedVent = composer.rememberedValue()
            if (ventInvalid || rememberedVent === empty) {
                rememberedVent = VentAction(state, hasCameras)
                composer.updateRememberedValue(rememberedVent)
            }
            val onVent = rememberedVent as Function0<Any?>
            val ventLongInvalid = ComposeOutlines.nextGroupChanged(composer, false, 1205653186, context) or
                composer.changed(state)
            var rememberedVentLong = composer.rememberedValue()
            if (ventLongInvalid || rememberedVentLong === empty) {
                rememberedVentLong = ContextControlLambda(context, state, 9)
                composer.updateRememberedValue(rememberedVentLong)
            }
            val onVentLong = rememberedVentLong as Function0<Any?>
            composer.endReplaceGroup()
            ControlButtons.actionButton(
                ventLabel, ventModifier, null, hasCameras, true, false, onVent, onVentLong, composer, 24576, 36
            )
            // Closes the row node, so the stop button, the message and the list item that follow
            // sit directly in the column.
            composer.endNode()

            val stopLabel = Strings.tr("yko.durdur")
            val stopModifier = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
            val statusState: State<Any?> = status
            // status must hold a CamKontrolu.Durum or the cast fails; moving is true while its
            // hareketler collection is non-empty.
            val moving = (statusState.value as CamKontrolu.Durum).hareketler.isNotEmpty()
            composer.startReplaceGroup(1219540169)
            // The stop action captures only context, so it is rebuilt only when a different
            // context instance arrives.
            val stopInvalid = composer.changedInstance(context)
            var rememberedStop = composer.rememberedValue()
            if (stopInvalid || rememberedStop === empty) {
                rememberedStop = ContextLambda(context, 15)
                composer.updateRememberedValue(rememberedStop)
            }
            val onStop = rememberedStop as Function0<Any?>
            composer.endReplaceGroup()
            // Unlike the row buttons, stop receives only a second action (onStop) with null in the
            // first action's place, and moving as a flag.
            ControlButtons.actionButton(stopLabel, stopModifier, null, false, false, moving, null, onStop, composer, 48, 92)

            val lastMessage = (statusState.value as CamKontrolu.Durum).sonMesaj
            // The group is opened whether or not a message exists, so later slots keep their
            // positions. The text is drawn in the secondary colour only when sonMesaj is non-null.
            composer.startReplaceGroup(1219542037)
            if (lastMessage != null) {
                val style = D0.L_2.a(
                    TextStyles2.small, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
                )
                H.K1_2.b(
                    lastMessage, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, style,
                    composer, 0, 3120, 55294
                )
            }
            composer.endReplaceGroup()
            s.d_2.b(composer, s.x_2.c(scope, modifier, 1.0f))

            // The per-window entry uses its own title, subtitle and icon, with 1.5f padding on all
            // four sides.
            val singleTitle = Strings.tr("yko.camlar.tekTek")
            val singleSubtitle = Strings.tr("yko.camlar.tekTekAlt")
            val singleIcon = AppIcons.singleWindowsIcon()
            val padding = DpScale.of(1.5f, 0)
            val contentPadding = s.d0_2(padding, padding, padding, padding)
            composer.startReplaceGroup(1219552223)
            // This action is keyed only on state and captures it with the tag 8.
            val singleInvalid = composer.changed(state)
            var rememberedSingle = composer.rememberedValue()
            if (singleInvalid || rememberedSingle === empty) {
                rememberedSingle = StateAction(state, 8)
                composer.updateRememberedValue(rememberedSingle)
            }
            val onSingle = rememberedSingle as Function0<Any?>
            composer.endReplaceGroup()
            ComponentUtils.listItem(
                singleTitle, null, singleSubtitle, singleIcon, false, contentPadding, onSingle, null, composer, 0, 146
            )
        }
        return Unit
    }
}
