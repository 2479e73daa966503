package app.dashboard

/** The dial's readings under the name the panel frame drawing uses. */
typealias DashboardData = GaugeData
