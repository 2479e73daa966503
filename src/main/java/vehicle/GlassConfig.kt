package vehicle

/**
 * The vehicle look the "gr." editor changes (body colour, surface, rim, window film, plate): the
 * trip layer's Appearance, which AppearanceSettings stores.
 */
typealias GlassConfig = app.trip.Appearance
