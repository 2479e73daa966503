package app.torvetro.ui2

/** (x, y) packed as an Offset's packedValue, importable at top level (ComponentUtils.packFloatPair). */
fun packFloatPair(x: Float, y: Float): Long = ComponentUtils.packFloatPair(x, y)

/** (width, height) packed as a Size's packedValue, importable at top level (VehicleUiHelpers.packOffsetPair). */
fun packOffsetPair(width: Float, height: Float): Long = VehicleUiHelpers.packOffsetPair(width, height)
