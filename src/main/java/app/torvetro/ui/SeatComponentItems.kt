package app.torvetro.ui

import androidx.compose.runtime.Composable
import app.panel.SeatComponents

/** A selectable entry of a seat-panel style flow row: [SeatComponents.radioOption]. */
@Composable
fun SeatComponents.SelectableItem(text: String, selected: Boolean, onClick: () -> Unit) =
    radioOption(text, selected, onClick)
