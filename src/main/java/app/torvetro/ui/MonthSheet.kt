package app.torvetro.ui

/** The rule editor's sheet for the mode / frequency / on-after-save settings, as its sheet state holds it. */
object MonthSheet
