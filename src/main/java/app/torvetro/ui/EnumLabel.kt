package app.torvetro.ui

import app.input.localize
import app.trip.CameraType
import app.trip.FilmCamera
import app.trip.SurfaceType
import app.trip.WheelType

/**
 * The shown name of a look-editor option: 14 a surface ("gr.yuzey."), 15 a rim ("gr.jant."),
 * 16 a film darkness ("gr.cam."), 17 a window group ("gr.camlar.").
 */
class EnumLabel(private val kind: Int) : (Any?) -> String {
    override fun invoke(option: Any?): String = when (kind) {
        14 -> localize("gr.yuzey." + (option as SurfaceType).key)
        15 -> localize("gr.jant." + (option as WheelType).key)
        16 -> localize("gr.cam." + (option as CameraType).key)
        else -> localize("gr.camlar." + (option as FilmCamera).key)
    }
}
