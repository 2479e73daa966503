package app.torvetro.ui

/** The car control cards' holder under the name this package calls it by (CarActionHandler: sentry and car commands). */
typealias CarControlCards = app.commands.CarControlCards
