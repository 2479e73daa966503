package app.byd.ui

import app.trip.Appearance
import app.trip.CameraType
import app.trip.FilmCamera
import app.trip.SurfaceType
import app.trip.WheelType

/**
 * One callback type serves several editors: `caseIndex` picks which `Appearance` field the
 * incoming value replaces, and `onUpdate` receives the updated copy.
 */
class StateUpdateLambda(
    private val onUpdate: Function1<Appearance, Unit>,
    private val state: Appearance,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {

    /**
     * The cast for each case throws `ClassCastException` if the caller passes a value of another
     * type.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val booleanValue = p1 as Boolean
                onUpdate(state.copy(plakaGizli = booleanValue))
            }
            1 -> {
                val integer = p1 as Int
                onUpdate(state.copy(renk = integer))
            }
            2 -> {
                val surface = p1 as SurfaceType
                onUpdate(state.copy(yuzey = surface))
            }
            3 -> {
                val rim = p1 as WheelType
                onUpdate(state.copy(jant = rim))
            }
            4 -> {
                val tint = p1 as CameraType
                onUpdate(state.copy(cam = tint))
            }
            else -> {
                val grup = p1 as FilmCamera
                val g = state.filmCamlari
                val contains = g.contains(grup)
                onUpdate(state.copy(filmCamlari = if (contains) g - grup else g + grup))
            }
        }
    }
}
