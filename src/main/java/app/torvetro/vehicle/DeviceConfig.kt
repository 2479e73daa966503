package app.torvetro.vehicle

/** A paired device's settings; [device] is the name it is shown under. */
data class DeviceConfig(val device: String)
