package app.widgets

/** The home card kind under the name VehicleSections imports. */
typealias CardStyle = app.torvetro.ui.CardKind
