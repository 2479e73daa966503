package app.climate.ui

/** The composer group helpers under the name DashboardContent closes its groups by. */
typealias GroupCloser = ComposeHelpers
