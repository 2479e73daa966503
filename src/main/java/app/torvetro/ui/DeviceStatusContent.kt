/*
 * Composes a padded column for an automation draft. It shows an optional title line, then one
 * panel chosen by status.value, which must be SelectionState, ConfirmationState, EditorState or
 * OverviewState. The status, title, subtitle, lastError, dismissed and selectedIndex states are
 * shared with the callbacks handed to each panel. A panel moves the screen to another state by
 * writing to them, and this lambda recomposes on the new value. Callbacks are kept in composer
 * slots and rebuilt only when the inputs they depend on report a change.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.climate.ui.ComposeHelpers
import app.climate.ui.LambdaActionRunner
import app.automation.ListScrollState
import app.automation2.LocalizedTitles
import app.automation2.OtomasyonTaslagi
import app.climate.theme.ThemeLocals
import app.layout.Dimensions
import app.transfer.ActionDispatcher
import app.transfer.DraftChangeCallback
import app.transfer.DraftUpdateCallback
import app.torvetro.arac.byd.CompositionHashes
import androidx.compose.runtime.Composer

class DeviceStatusContent(
    private val model: OtomasyonTaslagi,
    private val isEditable: Boolean,
    private val items: List<*>,
    private val onAction: (Any?) -> Unit,
    private val selectedIndex: MutableState<Int?>,
    private val scrollState: ListScrollState,
    private val entries: List<*>,
    private val extras: List<OtomasyonTaslagi>,
    private val config: LocalizedTitles,
    private val title: MutableState<String?>,
    private val typography: PanelColors,
    private val status: MutableState<PanelState>,
    private val subtitle: MutableState<String?>,
    private val lastError: MutableState<String?>,
    private val scope: Function<Unit>,
    private val dismissed: MutableState<String?>,
) : (Modifier, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        // When the caller left the modifier's change bits unset, composer.changed(modifier)
        // decides them here.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(modifier)) 4 else 2)
        }
        // With no changed input and a composer that allows skipping, the whole column is skipped.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val filled = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
        val scaleLocal = ThemeLocals.localScale
        // The inner value is 28 / 1.5 ≈ 18.67, and scaledPadding is given the same 1.5 factor.
        val effectiveModifier = Dimensions.scaledPadding(
            1.5f,
            24,
            PanelModifiers.surface(filled, y.e_2.a(28.toFloat() / 1.5f), 12)
        )
        val measurePolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = W.a_2.d(composer, effectiveModifier)
        val factory = u0.j_2.b
        composer.startReusableNode()
        // A node is created on first insertion and reused on later recompositions; the calls below
        // then set its properties.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        K.d_2.c0(composer, u0.j_2.f, measurePolicy)
        K.d_2.c0(composer, u0.j_2.e, localMap)
        val setHash = u0.j_2.g
        // The compound key hash is pushed only on insertion or when it differs from the value
        // remembered in the slot. This avoids a write on every pass.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            CompositionHashes.update(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        K.d_2.c0(composer, u0.j_2.d, materialized)
        val columnScope = s.x_2.a

        val titleValue = title.value
        // This group opens even when the title is null, so the slot layout stays the same in both
        // cases.
        composer.startReplaceGroup(1903220319)
        if (titleValue != null) {
            val style = D0.L_2.a(
                PanelTextStyles.style(17, 500, 4),
                typography.titleColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                0,
                0L,
                null,
                null,
                16777214
            )
            H.K1_2.b(
                titleValue,
                androidx.compose.foundation.layout.a_2.r(
                    Modifier,
                    Dimensions.scaled(1.5f, 6),
                    0f, 0f,
                    Dimensions.scaled(1.5f, 10),
                    6
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                composer,
                0, 0, 65532
            )
        }
        composer.endReplaceGroup()
        // Reading status.value here subscribes this lambda. Any write from a panel callback
        // recomposes it and may switch branches.
        val card = status.value
        val empty = Composer.Empty
        if (card is SelectionState) {
            composer.startReplaceGroup(1903226940)
            val code = card.payload
            // subtitle.value is read during composition, so a change to it also recomposes this
            // panel.
            val indicesText = subtitle.value
            composer.startReplaceGroup(1903227730)
            var selectGridCell = composer.rememberedValue()
            // Built only when the slot is empty, with no input checks, so the same setter is kept
            // for as long as this group lives.
            if (selectGridCell === empty) {
                selectGridCell = ValueSetter(subtitle, 6)
                composer.updateRememberedValue(selectGridCell)
            }
            val onSelectGridCell = selectGridCell as (Any?) -> Unit
            var onRetry = ComposeHelpers.nextGroupValue(1903229327, composer, false)
            if (onRetry === empty) {
                onRetry = StatusReset(status, title)
                composer.updateRememberedValue(onRetry)
            }
            composer.endReplaceGroup()
            val onRetryFinal = onRetry as (Any?) -> Unit
            composer.startReplaceGroup(1903230893)
            // The non-short-circuit or runs every changed call. Each input is then recorded in its
            // slot even when an earlier one already reported a change.
            val clearError = composer.changed(onAction) or composer.changedInstance(model)
            var onClearError = composer.rememberedValue()
            if (clearError || onClearError === empty) {
                onClearError = ModelActionCallback(onAction, model)
                composer.updateRememberedValue(onClearError)
            }
            val onClearErrorFinal = onClearError as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1903232426)
            // The confirm callback captures nine values but is rebuilt only when one of these five
            // reports a change.
            val grid = composer.changed(onAction) or composer.changedInstance(model) or
                composer.changed(selectedIndex) or composer.changed(items) or
                composer.changedInstance(scrollState)
            var onGrid = composer.rememberedValue()
            if (grid || onGrid === empty) {
                onGrid = SelectionConfirmCallback(
                    model, items, status, title, selectedIndex, onAction, subtitle, lastError, scrollState
                )
                composer.updateRememberedValue(onGrid)
            }
            composer.endReplaceGroup()
            val onGridFinal = onGrid as (Any?) -> Unit
            ActionHelper.SelectionContent(
                code, indicesText, onSelectGridCell, model, isEditable, items, onRetryFinal,
                onClearErrorFinal, onGridFinal, composer, 12585990
            )
            composer.endReplaceGroup()
        } else if (card is ConfirmationState) {
            composer.startReplaceGroup(1903234237)
            val code = card.payload
            val indicesText = subtitle.value
            composer.startReplaceGroup(1903235772)
            // A new ConfirmationState instance rebuilds the callback, because the callback
            // captures card itself.
            val action = composer.changedInstance(card)
            var boundAction = composer.rememberedValue()
            if (action || boundAction === empty) {
                boundAction = ConfirmationCallback(card, status, title, 2)
                composer.updateRememberedValue(boundAction)
            }
            val boundResource = boundAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1903236686)
            val changedDraft = composer.changed(onAction) or composer.changedInstance(model)
            var dispatcher = composer.rememberedValue()
            if (changedDraft || dispatcher === empty) {
                dispatcher = DraftUpdateCallback(model, onAction, status, title, subtitle, 11)
                composer.updateRememberedValue(dispatcher)
            }
            val cameraName = dispatcher as (Any?) -> Unit
            composer.endReplaceGroup()
            // The confirmation panel gets onAction directly as well as the two bound callbacks.
            ActionHelper.ConfirmationContent(code, indicesText, model, onAction, boundResource, cameraName, composer, 6)
            composer.endReplaceGroup()
        } else if (card is EditorState) {
            composer.startReplaceGroup(1903241715)
            val cardDescription = card.payload
            // This runner is constructed anew on every composition rather than remembered.
            val albumName = LambdaActionRunner(card, scope, status, title, dismissed, 14)
            composer.startReplaceGroup(1903250401)
            var photoLabel = composer.rememberedValue()
            // Created once, like the subtitle setter in the selection branch.
            if (photoLabel === empty) {
                photoLabel = ValueSetter(status, 7)
                composer.updateRememberedValue(photoLabel)
            }
            val onPhotoLabel = photoLabel as (Any?) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1903252595)
            val pickFromGallery = composer.changed(onAction) or composer.changedInstance(model)
            var onPickFromGallery = composer.rememberedValue()
            if (pickFromGallery || onPickFromGallery === empty) {
                onPickFromGallery = DraftChangeCallback(onAction, model, status, title, 11)
                composer.updateRememberedValue(onPickFromGallery)
            }
            val onPickFromGalleryFinal = onPickFromGallery as (Any?) -> Unit
            composer.endReplaceGroup()
            ActionHelper.EditorContent(
                columnScope,
                cardDescription,
                model,
                onAction,
                entries,
                extras,
                isEditable,
                config,
                albumName,
                onPhotoLabel,
                onPickFromGalleryFinal,
                composer,
                805306374, 0
            )
            composer.endReplaceGroup()
        } else if (card != OverviewState) {
            throw ComposeHelpers.missingBranch(1903225768, composer, false)
        } else {
            composer.startReplaceGroup(1903256378)
            // The dispatcher passed to the overview is also built anew on each composition.
            ActionHelper.OverviewContent(
                model, onAction, entries, isEditable,
                ActionDispatcher(scope, status, title, dismissed, 20),
                composer, 6
            )
            composer.endReplaceGroup()
        }
        // Closes the node opened by startReusableNode; every branch has already closed its own
        // replace group.
        composer.endNode()
    }
}
