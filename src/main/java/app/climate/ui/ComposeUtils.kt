package app.climate.ui

/** The decompiled bar content's name for the composer group helpers. */
typealias ComposeUtils = ComposeHelpers
