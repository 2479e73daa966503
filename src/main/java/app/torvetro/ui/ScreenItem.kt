package app.torvetro.ui

/** An entry of a screen's item list; callers tell the kinds apart by type. */
abstract class ScreenItem
