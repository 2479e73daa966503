package controls

/** The car actions that take a context and the screen (close / vent the windows: kinds 8, 9). */
typealias ContextControlLambda = app.torvetro.ui.CarActionHandler
