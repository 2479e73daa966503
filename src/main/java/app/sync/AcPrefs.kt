package app.sync

/** The live stream's state as [pollIdle] waits on it: streaming ([isActive]) and [LiveStreamManager.cameraBusy]. */
typealias AcPrefs = LiveStreamManager

/** True while the live stream is on air ([LiveStreamManager.isActive]). */
fun LiveStreamManager.isActive(): Boolean = isActive
