package app.dial

/** A dial's window layer; DialSignals reads [WindowPart.enabled] of the bottom one. */
typealias DialLayout = WindowPart
