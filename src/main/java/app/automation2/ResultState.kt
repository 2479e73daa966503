package app.automation2

/** Result of applying an edited condition tree to a rule: [OkState] or [UnsupportedState]. */
interface ResultState
