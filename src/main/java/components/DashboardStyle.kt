package components

/** How the status screen is drawn: the app's own layout, or inside a themed dashboard frame. */
enum class DashboardStyle { TORVETRO, KLASIK }
