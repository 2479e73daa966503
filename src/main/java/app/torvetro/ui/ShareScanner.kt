package app.torvetro.ui

/** The share sheet opened from the code scanner (it leads to the community membership screen). */
object ShareScanner : ShareSource
