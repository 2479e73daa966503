package panels

/** The detection area's reset (kind 17: every mask, grid, shape, camera and distance back to default): SettingsActionLambda. */
typealias ContextStateAction = app.ui2.SettingsActionLambda
