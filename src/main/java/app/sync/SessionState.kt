package app.sync

/** The live view's state (LiveStreamManager.Durum: active, neden, webRtcAcik) under the name the camera panel reads it by. */
typealias SessionState = LiveStreamManager.Durum
