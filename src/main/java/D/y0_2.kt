package D

/** The per-index content type of a lazy list's rows (null for every row), under its shrunk name. */
typealias y0_2 = app.climate.ui.ListIndexLambda
