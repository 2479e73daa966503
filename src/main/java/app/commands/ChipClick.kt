package app.commands

/** Click of a status chip: the chip's action while enabled, otherwise the disabled-click action. */
class ChipClick(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onDisabledClick: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (enabled) onClick() else onDisabledClick()
    }
}
