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

/**
 * Shows the panel for whichever of four status states is current. Any other status value throws,
 * so a new state type needs its own branch here.
 */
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
) : (Modifier, K.p_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: K.p_2, changed: Int) {
        var dirty = changed
        // The low two bits of changed are filled in only when the caller left them unset. Bit 4 or
        // bit 2 is chosen from composer.g(modifier).
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.g(modifier)) 4 else 2)
        }
        // Example: changed 16 with g false gives dirty 18, and 18 and 0x13 is 18. In that case
        // composer.S() runs instead of the body. With changed 0, dirty is 2 and the body runs.
        if ((dirty and 0x13) == 18 && composer.D()) {
            composer.S()
            return
        }
        val filled = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
        val scaleLocal = ThemeLocals.localScale
        val effectiveModifier = Dimensions.scaledPadding(
            1.5f,
            24,
            PanelModifiers.surface(filled, y.e_2.a(28.toFloat() / 1.5f), 12)
        )
        val measurePolicy = s.v_2.a(s.k_2.c, W.b_2.s, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.n()
        val materialized = W.a_2.d(composer, effectiveModifier)
        val factory = u0.j_2.b
        composer.c0()
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.l0()
        }
        K.d_2.c0(composer, u0.j_2.f, measurePolicy)
        K.d_2.c0(composer, u0.j_2.e, localMap)
        val setHash = u0.j_2.g
        // The hash write runs when composer.O is true or when the stored value differs from
        // compositeKeyHash. Otherwise it is skipped.
        if (composer.O || composer.N() != compositeKeyHash) {
            CompositionHashes.update(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        K.d_2.c0(composer, u0.j_2.d, materialized)
        val columnScope = s.x_2.a

        val titleValue = title.value
        // Each Y here is closed by q(false) whether or not a title is drawn, so the pairs stay
        // balanced on both paths.
        composer.Y(1903220319)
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
        composer.q(false)
        val card = status.value
        val empty = K.l_2.a
        if (card is SelectionState) {
            composer.Y(1903226940)
            val code = card.payload
            val indicesText = subtitle.value
            composer.Y(1903227730)
            // This is built only when composer.N() yields empty. Unlike the callbacks below, no
            // input change forces a rebuild.
            var selectGridCell = composer.N()
            if (selectGridCell === empty) {
                selectGridCell = ValueSetter(subtitle, 6)
                composer.i0(selectGridCell)
            }
            val onSelectGridCell = selectGridCell as (Any?) -> Unit
            var onRetry = ComposeHelpers.nextGroupValue(1903229327, composer, false)
            if (onRetry === empty) {
                onRetry = StatusReset(status, title)
                composer.i0(onRetry)
            }
            composer.q(false)
            val onRetryFinal = onRetry as (Any?) -> Unit
            composer.Y(1903230893)
            val clearError = composer.g(onAction) or composer.i(model)
            var onClearError = composer.N()
            // This is rebuilt when onAction or model reports a change, or when nothing is stored
            // yet.
            if (clearError || onClearError === empty) {
                onClearError = ModelActionCallback(onAction, model)
                composer.i0(onClearError)
            }
            val onClearErrorFinal = onClearError as () -> Unit
            composer.q(false)
            composer.Y(1903232426)
            // All five inputs are captured by the confirm callback, so a change in any of them
            // must rebuild it.
            val grid = composer.g(onAction) or composer.i(model) or
                composer.g(selectedIndex) or composer.g(items) or
                composer.i(scrollState)
            var onGrid = composer.N()
            if (grid || onGrid === empty) {
                onGrid = SelectionConfirmCallback(
                    model, items, status, title, selectedIndex, onAction, subtitle, lastError, scrollState
                )
                composer.i0(onGrid)
            }
            composer.q(false)
            val onGridFinal = onGrid as (Any?) -> Unit
            ActionHelper.SelectionContent(
                code, indicesText, onSelectGridCell, model, isEditable, items, onRetryFinal,
                onClearErrorFinal, onGridFinal, composer, 12585990
            )
            composer.q(false)
        } else if (card is ConfirmationState) {
            composer.Y(1903234237)
            val code = card.payload
            val indicesText = subtitle.value
            composer.Y(1903235772)
            // The check is keyed on card, so a new ConfirmationState gets a fresh callback bound
            // to its own payload.
            val action = composer.i(card)
            var boundAction = composer.N()
            if (action || boundAction === empty) {
                boundAction = ConfirmationCallback(card, status, title, 2)
                composer.i0(boundAction)
            }
            val boundResource = boundAction as () -> Unit
            composer.q(false)
            composer.Y(1903236686)
            val changedDraft = composer.g(onAction) or composer.i(model)
            var dispatcher = composer.N()
            if (changedDraft || dispatcher === empty) {
                dispatcher = DraftUpdateCallback(model, onAction, status, title, subtitle, 11)
                composer.i0(dispatcher)
            }
            val cameraName = dispatcher as (Any?) -> Unit
            composer.q(false)
            ActionHelper.ConfirmationContent(code, indicesText, model, onAction, boundResource, cameraName, composer, 6)
            composer.q(false)
        } else if (card is EditorState) {
            composer.Y(1903241715)
            val cardDescription = card.payload
            // Created on every pass rather than stored through composer.i0 like the other
            // callbacks.
            val albumName = LambdaActionRunner(card, scope, status, title, dismissed, 14)
            composer.Y(1903250401)
            var photoLabel = composer.N()
            if (photoLabel === empty) {
                photoLabel = ValueSetter(status, 7)
                composer.i0(photoLabel)
            }
            val onPhotoLabel = photoLabel as (Any?) -> Unit
            composer.q(false)
            composer.Y(1903252595)
            val pickFromGallery = composer.g(onAction) or composer.i(model)
            var onPickFromGallery = composer.N()
            if (pickFromGallery || onPickFromGallery === empty) {
                onPickFromGallery = DraftChangeCallback(onAction, model, status, title, 11)
                composer.i0(onPickFromGallery)
            }
            val onPickFromGalleryFinal = onPickFromGallery as (Any?) -> Unit
            composer.q(false)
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
            composer.q(false)
        } else if (card != OverviewState) {
            throw ComposeHelpers.missingBranch(1903225768, composer, false)
        } else {
            composer.Y(1903256378)
            ActionHelper.OverviewContent(
                model, onAction, entries, isEditable,
                ActionDispatcher(scope, status, title, dismissed, 20),
                composer, 6
            )
            composer.q(false)
        }
        // Pairs with composer.c0() above, after every branch group has closed with q(false).
        composer.q(true)
    }
}
