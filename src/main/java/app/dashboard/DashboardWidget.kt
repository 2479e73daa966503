package app.dashboard

/** A dashboard gauge (DialSettings.gauges) under the dashboard drawer's name. */
typealias DashboardWidget = DashboardItem

/** The same gauge under the dashboard draw lambda's name (ActionDispatcher). */
typealias Widget = DashboardItem
