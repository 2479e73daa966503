package menu

/**
 * The settings search's page openers are the app's kind-picked actions: 23 opens the cockpit
 * designer, 24 handles the screen state, 25 to 28 request the energy page, the remote-control,
 * info-strip and language rows.
 */
typealias OpenSettingsAction = app.ui2.MultiActionFunction
