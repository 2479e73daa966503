package app.climate.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.trip.CarSnapshot

class ScreenState(
    val anlikDurumu: State<CarSnapshot?>,
    val hamDurumu: State<CarSnapshot?>,
    val saat: MutableState<Long>,
    @JvmField val layout: RunMode?,
    val panel: ScreenPanel,
    val connected: Boolean,
    val gitIslevi: (Screen, RunMode?) -> Unit,
    val onDone: () -> Unit,
    val onText: (String) -> Unit
) {

    fun currentValue(): CarSnapshot? = anlikDurumu.value

    fun rawValue(): CarSnapshot? = hamDurumu.value

    fun clockMillis(): Long = saat.value

    /**
     * Reports whether the current snapshot is moving, not the connected field; it returns false
     * when the snapshot is null.
     */
    fun isConnected(): Boolean {
        val car = currentValue()
        val moving = if (car != null) car.isMoving() else false
        return moving
    }

    fun sendText(metin: String) {
        onText(metin)
    }
}
