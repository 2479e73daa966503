package app.actions

/** The mobile data recovery state under the name the cloud request code imports; its start time is [RuntimeFlags.lastUpdateMs]. */
typealias DataRecovery = RuntimeFlags
