/*
 * Shows the result entries as equally weighted cells: in a row when compact, and in a column
 * otherwise. Every cell is drawn by NavItemContent with the same shared arguments, and only the
 * entry and its modifier change from cell to cell.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.climate.theme.ScreenState

/** Sonuc listesi paneli: yatayda satir, dikeyde sutun; her oge esit pay alir. */
@Composable
private fun ResultListPanel(
    entries: ArrayList<ResultEntry>, screenState: ScreenState, context: Context,
    enabled: Boolean, compact: Boolean, selection: List<*>, colors: AppColors, showDetails: Boolean,
) {
    // Gathers the shared arguments once, so both layout branches pass only the entry and its
    // modifier.
    val cell: @Composable (ResultEntry, Modifier) -> Unit = { entry, modifier ->
        NavItemContent(
            entry = entry, modifier = modifier, screenState = screenState, context = context,
            enabled = enabled, compact = compact, selection = selection, colors = colors,
            showDetails = showDetails,
        )
    }
    // Every entry gets weight 1f, so three entries each take a third of the width here, minus the
    // spacing.
    if (compact) Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(s(14))) {
        entries.forEach { e ->
            cell(e, Modifier.weight(1f).fillMaxHeight()) } }
    else Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(s(12))) {
        // The same equal split applies to height in the column, and each cell fills the full
        // width.
        entries.forEach { e ->
            cell(e, Modifier.weight(1f).fillMaxWidth()) } }
}
