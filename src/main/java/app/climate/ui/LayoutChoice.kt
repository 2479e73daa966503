package app.climate.ui

/** A bar size picked from the layout choices (kucuk / normal / buyuk): the bar's ItemSizeMetrics. */
typealias LayoutChoice = ItemSizeMetrics
