package app.recording

/** The platform status when a car-data surface is there to read from (PlatformInfo.status). */
object ReadyStatus
