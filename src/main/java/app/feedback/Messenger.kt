package app.feedback

import app.climate.theme.ScreenState

/** The screen's message/sheet host under the name its callers use (show = sendText). */
typealias Messenger = ScreenState
