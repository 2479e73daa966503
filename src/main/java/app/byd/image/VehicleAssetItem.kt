package app.byd.image

/**
 * One colour set of a model's pictures, by its colour key ("atlantis" is the base set); fromKey
 * reads the stored key (ModelInfo.boya).
 */
typealias VehicleAssetItem = app.climate.scene.SceneVariant
