package app.torvetro.ui

/**
 * RequestSyncJob's name for the drive mode whose split layout the gesture acts on (DispatchTask
 * kind 10 closes a section with the same three: layout, context, DriveMode).
 */
typealias Condition = DriveMode
