/*
 * Supplies one boxed value from a Compose state, chosen by kind: a turn-signal Boolean, a speed or
 * power Float taken from a KadranAnlik, or, for any other kind, whether a numeric state is
 * positive. Null readings become 0f.
 */
package app.dashboard

import androidx.compose.runtime.State
import app.consumption.ui.BydScreens

class GaugeFlagSupplier(
    private val stateSource: State<*>,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val state = stateSource
        when (kind) {
            0 -> {
                // Kind 0 returns TRUE when sol or sag is set, and FALSE only when both are clear.
                if (!(state.value as KadranAnlik).sol &&
                    !(state.value as KadranAnlik).sag
                ) {
                    return java.lang.Boolean.FALSE
                }
                return java.lang.Boolean.TRUE
            }
            1 -> {
                val config = (state.value as KadranAnlik).hiz
                // Speed converted by BydScreens.convertSpeed. A null speed or null result gives
                // 0.
                val value = BydScreens.convertSpeed(config?.toDouble())
                return java.lang.Float.valueOf(
                    if (value != null) value.toFloat() else 0.0f
                )
            }
            2 -> {
                // Kinds 2, 4 and 5 all return gucKw the same way.
                val value = (state.value as KadranAnlik).gucKw
                return java.lang.Float.valueOf(
                    if (value != null) value.toFloat() else 0.0f
                )
            }
            // Kind 3 returns hiz unconverted, unlike kind 1.
            3 -> {
                val config = (state.value as KadranAnlik).hiz
                return java.lang.Float.valueOf(
                    if (config != null) config.toFloat() else 0.0f
                )
            }
            4 -> {
                val value = (state.value as KadranAnlik).gucKw
                return java.lang.Float.valueOf(
                    if (value != null) value.toFloat() else 0.0f
                )
            }
            5 -> {
                val value = (state.value as KadranAnlik).gucKw
                return java.lang.Float.valueOf(
                    if (value != null) value.toFloat() else 0.0f
                )
            }
            else -> {
                // Here the state must hold a Number, not a KadranAnlik: 0.3 gives TRUE, while 0 or
                // a negative value gives FALSE.
                if ((state.value as Number).toFloat() > 0.0f) {
                    return java.lang.Boolean.TRUE
                }
                return java.lang.Boolean.FALSE
            }
        }
    }
}
