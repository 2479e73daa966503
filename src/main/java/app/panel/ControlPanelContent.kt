/*
 * Builds the control panel column as a composable that the caller invokes with its ColumnScope. It
 * shows up to three section cards, a hint row, an optional spacer and a row of two action buttons,
 * in that order. Which sections appear depends on showCamera and on the string in sectionState.
 * The MutableState holders are shared with the section lambdas and button callbacks, and their
 * values are cast to the expected type each time they are read.
 */
package app.panel

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.dimens.scaled
import app.dimens.scaledInnerPadding
import app.dimens.scaledPadding
import app.dimens.scaledRowPolicy
import app.dimens.scaledSize
import app.dimens.scaledSpacing
import app.input.localize
import app.recording.DetectionSettings
import app.recording.RectBounds
import app.ui2.MultiActionCallback
import app.ui2.TourLambda
import app.logging.DashboardUtils
import app.torvetro.ui.ListScreenLambda
import app.torvetro.ui.ScreenLambda
import app.climate.theme.accentBackground
import app.climate.theme.border
import app.climate.theme.text
import app.climate.theme.textMuted

internal class ControlPanelContent(
    private val showCamera: Boolean,
    private val theme: CarColorPalette,
    private val showGallery: Boolean,
    private val progressState: MutableIntState,
    private val pieces: MutableState<Any?>,
    private val sectionState: MutableState<Any?>,
    private val tourState: MutableState<Any?>,
    private val context: Context,
    private val puzzleState: MutableState<Any?>,
    private val canClear: Boolean,
    private val callback: RectBounds,
) {
    /**
     * scope is only needed for Modifier.weight on the spacer. collapse is forwarded to the camera
     * section and also suppresses that spacer.
     */
    @Composable
    operator fun invoke(scope: ColumnScope, collapse: Boolean) {
        // The camera card appears only when showCamera is true. The same flag also picks the long
        // or short label of the second button.
        if (showCamera) {
            SectionCard(
                localize("aa.kameralar"),
                rememberComposableLambda(1155890065, true, ScreenLambda(collapse, showGallery, progressState, pieces)),
            )
        }
        SectionCard(
            localize("aa.bolum.cizim"),
            rememberComposableLambda(-1874764084, true, ListScreenLambda(sectionState, pieces, 2)),
        )
        // A null section value does not equal "izgara", so the tour card is shown in that case.
        if (sectionState.value as String? != "izgara") {
            SectionCard(
                localize("aa.bolum.tur"),
                rememberComposableLambda(1532697018, true, TourLambda(tourState, 10)),
            )
        }
        // The hint row is full width with an accent background. Its text key is "aa.ipucu." joined
        // with the current section value, so each section needs a matching localized entry.
        val hintModifier: Modifier = scaledInnerPadding(
            1.5f,
            scaled(1.5f, 18),
            14,
            scaledPadding(18, 1.5f, Modifier.fillMaxWidth(1f)).background(theme.accentBackground, RectangleShape),
        )
        // Hint row: icon followed by the hint for the selected section
        Layout(
            content = {
                Icon(
                    imageVector = AppIcons.lazyIcon42(),
                    contentDescription = null,
                    modifier = scaledSize(22, 1.5f, Modifier),
                    tint = theme.textMuted,
                )
                Text(
                    text = localize(DashboardUtils.concat("aa.ipucu.", sectionState.value as String?)),
                    style = TextStyles2.tiny.copy(color = theme.text),
                )
            },
            modifier = hintModifier,
            measurePolicy = scaledRowPolicy(12, 1.5f, Alignment.CenterVertically),
        )
        // The weighted spacer takes the column's free height and pushes the button row to the
        // bottom. When collapse is true, the buttons follow the hint row directly.
        if (!collapse) {
            Spacer(with(scope) { Modifier.weight(1f) })
        }
        // Each button gets weight 1f with fill, so the two share the row width equally, separated
        // by the scaled spacing.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = scaledSpacing(1.5f, 10),
            verticalAlignment = Alignment.Top,
        ) {
            // The first button is enabled while either pieces or the stored lightFilter list is
            // non-empty. pieces must hold a List and puzzleState a DetectionSettings, or the cast
            // throws. The callback is remembered on the state holders, not their values, so it
            // survives recompositions and reads the current values through the holders.
            ActionButton(
                localize("aa.geriAl"),
                AppIcons.lazyIcon71.value,
                theme.border,
                (pieces.value as List<*>).isNotEmpty() || (puzzleState.value as DetectionSettings).lightFilter.isNotEmpty(),
                Modifier.weight(1f, true),
                remember(context, puzzleState) { MultiActionCallback(pieces, puzzleState, context) },
            )
            // The enabled flag comes straight from canClear. ConditionGroup also receives
            // progressState and the bounds passed in as callback, and it is remembered by the same
            // holders as the first button's callback.
            ActionButton(
                if (showCamera) localize("aa.temizle") else localize("aa.temizleKisa"),
                AppIcons.lazyIcon101.value,
                theme.textSecondary,
                canClear,
                Modifier.weight(1f, true),
                remember(puzzleState, context) { ConditionGroup(pieces, puzzleState, progressState, callback, context) },
            )
        }
    }
}
