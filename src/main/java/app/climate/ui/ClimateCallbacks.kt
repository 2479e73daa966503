package app.climate.ui

/**
 * What the climate card's controls call (ClimateScreenKt.settingList): the controller that sends the
 * commands, a long press (edit mode), a tap that opens the climate panel, and the button that opens
 * the car's own climate app. Without it every control renders without a click handler.
 */
class ClimateCallbacks(
    val controller: ClimateController?,
    val onLongPress: (() -> Unit)?,
    val onOpen: (() -> Unit)?,
    val onOpenClimate: (() -> Unit)?,
)
