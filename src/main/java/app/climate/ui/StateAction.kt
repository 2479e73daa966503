package app.climate.ui

/** The panel editor's open action (PanelContent variant 0, kind 3 = set the state to true): the commands' StateAction. */
typealias StateAction = app.commands.StateAction
