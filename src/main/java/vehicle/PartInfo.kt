package vehicle

/** One part label of the car picture: the part, its value text, its name and the warning flag. */
typealias PartInfo = app.climate.theme.SahneEtiketi
