package app.torvetro.ui

/**
 * What the security page's safe-place screen is doing: the sentry list, the place list, adding a place, or moving
 * the selected one (DispatchTask sets LISTE/TASI on the state LocationScreens holds; ScreenActions2 sets NOBET).
 */
enum class ListMode { NOBET, LISTE, EKLE, TASI }
