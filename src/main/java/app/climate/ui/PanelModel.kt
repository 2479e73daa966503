package app.climate.ui

/** A button panel as its editor and preview show it: the keys of the buttons on it, in order. */
data class PanelModel(val items: List<Any?>)
