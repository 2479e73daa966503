package app.torvetro.ui

/** EventListKt's name for the app colours. */
typealias AppColorSet = AppColors
