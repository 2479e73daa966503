package settings

/** How a button panel is laid out in its editor and preview: the number of buttons per row. */
data class PanelStyle(val columns: Int = 4)
