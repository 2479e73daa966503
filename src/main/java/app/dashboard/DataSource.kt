package app.dashboard

/**
 * The dashboard's camera/environment state holder as the poll loop and the load action name it:
 * DashboardScreens hands the one remembered [CameraStateTracker] to both.
 */
typealias DataSource = CameraStateTracker
