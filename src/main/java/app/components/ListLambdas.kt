package app.components

/** A lazy list row's content type (kind, items): the same as [app.climate.ui.ListIndexLambda]. */
typealias ListLambdas = app.climate.ui.ListIndexLambda
