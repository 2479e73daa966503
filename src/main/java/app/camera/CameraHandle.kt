package app.camera

/** The camera source the dial shows ([id], e.g. "onKamera"), as GaugeUi.rememberCamera remembers it. */
class CameraHandle(@JvmField val id: String)
