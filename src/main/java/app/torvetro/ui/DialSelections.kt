package app.torvetro.ui

import app.torvetro.modes.ModeOption
import app.torvetro.modes.ModeState
import app.torvetro.panel.SelectableItem
import app.torvetro.panel.SelectionState

/** The readouts the dial shows. */
val SelectionState.selected: Set<SelectableItem> get() = gauges

/** The readout's label key ("kdn.<key>"). */
val SelectableItem.labelKey: String get() = titleKey

/** What the dial shows now. */
val ModeState.mode: ModeOption get() = source
