package app.navigation

/** The main screen's tabs under the name the route collector (StateCollector 9) reads them by. */
typealias Route = app.climate.theme.Screen
