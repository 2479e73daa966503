package S2

/** The permissions page's navigator (PermissionScreen), which opens the car's settings: the connection panel's [app.torvetro.ui.ClusterInstaller]. */
typealias A_2 = app.torvetro.ui.ClusterInstaller
