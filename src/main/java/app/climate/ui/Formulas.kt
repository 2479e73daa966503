package app.climate.ui

/** The bar's shared UI state as the older menu callbacks (LayoutApplyAction, DragTouchListener) hold it. */
typealias Formulas = UiStateHolder
