package app.automation2

/** A labelled on/off status (ComposeDispatchLambda kind 9, drawn by ComposeScreens.showStatusLabel). */
class ToggleState(@JvmField val label: String, @JvmField val on: Boolean)
