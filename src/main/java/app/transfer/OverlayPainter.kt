package app.transfer

import app.sync.InfoLabelSettings

/**
 * The state a clip overlay is drawn from: the label settings, the clip's stamp (start and camera
 * side), its telemetry and the reading format. GaugeOverlayDrawer reads the stamp as queue, the
 * telemetry as holder and formats each reading through formatter.
 */
class OverlayPainter {
    lateinit var settings: InfoLabelSettings
    lateinit var stamp: ClipStamp
    var telemetry: ClipTelemetry? = null
    lateinit var locale: CanvasState

    val holder: ClipTelemetry? get() = telemetry
    val queue: ClipStamp get() = stamp

    /** Text of one reading, in the overlay's language, zone and units (BitrateMeter kind 2). */
    val formatter: (Any) -> String get() {
        val format = BitrateMeter(locale, 2)
        return { reading -> format(reading) as String }
    }
}
