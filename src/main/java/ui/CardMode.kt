package ui

/** The home card kind under the name DashboardContentLambda imports. */
typealias CardMode = app.torvetro.ui.CardKind
