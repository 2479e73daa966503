package app.byd.image

/**
 * A model's picture source for the vehicle page: its scene (SceneCatalog.definition), whose folder
 * is the model's image pack; the same source the car status panel shows.
 */
typealias VehicleImageConfig = app.climate.scene.SceneDefinition
