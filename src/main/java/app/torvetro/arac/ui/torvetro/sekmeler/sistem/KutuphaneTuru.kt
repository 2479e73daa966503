package app.torvetro.arac.ui.torvetro.sekmeler.sistem

/** Library type (starting points or conditions): the automation library's ActionKind. */
typealias KutuphaneTuru = app.automation2.ActionKind
