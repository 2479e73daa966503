package app.torvetro.ui

/** Content shown in a bottom sheet; callers tell the kinds apart by type. */
interface SheetContent
