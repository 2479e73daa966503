package theme

/** The board state a board place is drawn for (ProjectionPanel's first argument; its restart lambda passes a ScreenState). */
typealias LayoutInfo = app.climate.theme.ScreenState
