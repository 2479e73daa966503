package B0

import androidx.compose.ui.semantics.Role

/** Role (a value class) under its shrunk name: boxing of its raw value. */
object f_2 {
    // In the order of their raw values.
    private val ROLES = listOf(
        Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
        Role.ValuePicker, Role.Carousel,
    )

    operator fun invoke(value: Int): Role = ROLES[value]

    @JvmStatic
    fun a(value: Int): Role = ROLES[value]
}
