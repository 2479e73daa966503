package app.dashboard

/** The driver profile the dial names (DashboardState.profile); no frame carries it yet. */
class Profile(@JvmField val name: String)
