/*
 * A no-argument callback that applies one change to the owner's panel state; code chooses the
 * change and value is its input.
 */
package app.climate.ui

class PanelStateAction(
    val owner: ClimatePanelModel,
    val value: Boolean,
    val code: Int,
) : () -> Unit {
    override fun invoke() {
        when (code) {
            0 -> owner.state.compressorMode.value = !value
            1 -> {
                val p = owner.state
                // Power follows value only while the panel is not active.
                if (!p.active.value) p.power.value = if (value) 1 else 0
                if (value) {
                    p.ready.value = true
                    if (p.compressorMode.value == true) p.compressorMode.value = false
                }
            }

            else -> owner.setAirBlow(value)
        }
    }
}
