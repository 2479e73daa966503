package app.format

/** The dashboard's number formatting under the name its callers use. */
typealias UiHelpers = app.torvetro.ui2.DashboardComponents
