package app.torvetro.vehicle

/** A successful cloud answer ([app.sync.SuccessResult2], the value onSuccess read). */
typealias SuccessResult = app.sync.SuccessResult2
