package app.climate.ui

/** The content-type lambda of a lazy list row; the same as [ListIndexLambda]. */
typealias ItemTypeLambda = ListIndexLambda
