package app.automation

import app.recording.DashcamStatus

/** Durum kodu "kapali" ise true. */
internal suspend fun DashcamStatus.closedDoorCheck(): Boolean = code == "kapali"
