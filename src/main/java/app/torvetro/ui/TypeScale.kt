package app.torvetro.ui

/** The app's tabular text styles (textStyle(size, weight, mask)) under the name the dashboard screens use. */
typealias TypeScale = BatteryScreens
