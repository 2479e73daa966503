package app.automation2

/** The marker of the selected-screen states (a saved rule shown by its code, ...), as app.torvetro.ui.Tagged. */
typealias CarStatusUiState = app.torvetro.ui.Tagged
