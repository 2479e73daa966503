package app.commands

/** The argument-free actions picked by kind (11 cancels the learning run): DefaultValueProvider. */
typealias SimpleAction = DefaultValueProvider
