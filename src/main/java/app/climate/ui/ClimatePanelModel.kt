package app.climate.ui

import androidx.compose.runtime.MutableState

/**
 * The climate panel's model as its switches (PanelStateAction) use it: the controller's state, with
 * the compressor reading ([ClimateState.power]) seen as the whole 0/1 the power switch writes, and
 * the air blow command of the controller.
 */
class ClimatePanelModel(val controller: ClimateController) {
    val state: State = State(controller.state)

    fun setAirBlow(on: Boolean) = controller.setAirBlow(on)

    class State(climate: ClimateState) {
        val compressorMode: MutableState<Boolean?> = climate.compressorMode
        val active: MutableState<Boolean> = climate.active
        val ready: MutableState<Boolean?> = climate.ready
        val power: MutableState<Int?> = WholeView(climate.power)
    }

    /** A Double? state read and written as whole numbers. */
    private class WholeView(private val source: MutableState<Double?>) : MutableState<Int?> {
        override var value: Int?
            get() = source.value?.toInt()
            set(v) { source.value = v?.toDouble() }

        override fun component1(): Int? = value

        override fun component2(): (Int?) -> Unit = { value = it }
    }
}
