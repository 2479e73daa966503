package glass

import app.trip.Appearance
import app.trip.CameraType
import app.trip.FilmCamera
import app.trip.SurfaceType
import app.trip.WheelType

/**
 * A look editor field's change: hands [config] with one field replaced to [onChange]. Field 1 the
 * body colour (RGB, or null for the paint), 2 the surface, 3 the rim, 4 the film darkness, 5 the
 * filmed window groups.
 */
class GlassFieldUpdater(
    private val onChange: (Any?) -> Unit,
    private val config: Appearance,
    private val field: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        onChange(
            when (field) {
                1 -> config.copy(renk = value as Int?)
                2 -> config.copy(yuzey = value as SurfaceType)
                3 -> config.copy(jant = value as WheelType)
                4 -> config.copy(cam = value as CameraType)
                else -> config.copy(filmCamlari = value as Set<FilmCamera>)
            }
        )
    }
}
