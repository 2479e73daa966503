package app.action

/** A community request that succeeded: its value is what the result reader made of the answer. */
typealias ActionSuccess = app.sync.SuccessResult2

/** A community request that failed: its message is the localized error text. */
typealias ActionFailure = app.sync.ErrorResult
