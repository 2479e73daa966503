package ui

/** The compiled screens' buttons: the same holder as [widgets.Buttons]. */
typealias Buttons = widgets.Buttons
