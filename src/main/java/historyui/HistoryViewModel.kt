package historyui

import app.climate.theme.CarColorPalette

/** What the history list hands its row trailing: its caller (LambdaDispatcher) passes the app colours. */
typealias HistoryViewModel = CarColorPalette
