package ui

/** The small panel blocks: the same holder as [widgets.Widgets]. */
typealias Widgets = widgets.Widgets
