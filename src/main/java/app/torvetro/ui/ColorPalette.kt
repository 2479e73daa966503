package app.torvetro.ui

/** The compiled lambda class RecordSelectionEffect builds as ColorPalette(scope, kind, item): SwitchLambda under its (pager, caseId, item) constructor (kind 6 = the map's double-tap zoom). */
typealias ColorPalette = SwitchLambda
