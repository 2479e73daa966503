package app.climate.theme

import androidx.compose.runtime.mutableStateOf

/**
 * A saveable state's initial value (rememberSaveable's init). The one kind used (29, the car
 * cards' picture) starts the picture's pose at ON, as DefaultValueProvider's pose states do.
 */
class StateInitializer(val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf(ItemSpec.ON)
}
