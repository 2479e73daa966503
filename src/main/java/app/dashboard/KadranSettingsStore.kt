package app.dashboard

/** WidgetUpdater's name for the dial settings holder [KadranSettings]. */
typealias KadranSettingsStore = KadranSettings
