package app.handlers

/** Callback run when a climate action has been chosen; ClimateController keeps it as its callback. */
typealias ActionSelectHandler = () -> Unit
