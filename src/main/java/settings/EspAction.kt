package settings

/**
 * The ESP card's click (PlayerScreenLambda: EspAction(screenState, 0)): KartActionDispatcher takes the
 * same (ScreenState, kind) and its kind 0 sends the ESP hint ("as.esp.ipucu").
 */
typealias EspAction = app.commands.KartActionDispatcher
