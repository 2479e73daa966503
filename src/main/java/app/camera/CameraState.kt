package app.camera

import app.recording.DetectionSettings

/** The detection settings (ContentLocal.settingsFlow) under the camera card's name. */
typealias CameraState = DetectionSettings

/** The cameras watched by detection, one bit per channel (channel 1 is the lowest bit). */
val DetectionSettings.channelMask: Int get() = cameras
