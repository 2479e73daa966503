package app.dial

/**
 * Pictures a dial design can place with an "asset" element ("name"): the car seen from above and
 * from behind, drawn from the images the renderer is given. Stand-in key set: the design files
 * that would name further assets are not in the tree, so only these two keys are known.
 */
enum class AssetKind(val key: String) {
    CAR_TOP("car_top"),
    CAR_REAR("car_rear"),
}
