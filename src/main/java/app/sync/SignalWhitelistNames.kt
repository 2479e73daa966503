package app.sync

/** The command ids (before '(') allowed to sync: the readable car signals ([SignalWhitelist.readableSignals]). */
val SignalWhitelist.allowedCommands: Set<String> get() = readableSignals
