package vehicle

/**
 * Where a part sits on the car picture and where its label goes, as fractions of the picture
 * (posX, posY; labelX) and whether the label sits above it (onTop).
 */
typealias PartPosition = app.climate.theme.LocationPoint
