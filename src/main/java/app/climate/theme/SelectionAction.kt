package app.climate.theme

/** The car view's rotate button: hands the next pose of the selected one to its callback. */
typealias SelectionAction = ScopedActionLambda
