package app.climate.ui

/**
 * The bottom bar's open popup, handed to UpdateCallback: the shortcut menu (MENU), the climate
 * panel (KLIMA) or the recent apps list (SON). Null stands for no popup.
 */
enum class CameraState { MENU, KLIMA, SON }
