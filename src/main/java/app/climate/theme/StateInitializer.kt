package app.climate.theme

import androidx.compose.runtime.mutableStateOf

/**
 * A saveable state's initial value (rememberSaveable's init). The one kind used (29, the vehicle
 * screen's side panel) starts with no dock tile's panel open (X2.DockPanel; the tyres show).
 */
class StateInitializer(val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf<Any?>(null)
}
