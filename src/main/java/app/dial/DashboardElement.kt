package app.dial

/** A parsed dial part as the parser names it: every part type extends [DataSource2]. */
typealias DashboardElement = DataSource2
