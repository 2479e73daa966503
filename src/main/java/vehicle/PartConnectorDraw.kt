package vehicle

/** Draws the lines from each labelled part to its label, then the part markers. */
typealias PartConnectorDraw = app.climate.theme.CanvasDrawer
