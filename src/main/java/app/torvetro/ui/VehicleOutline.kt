package app.torvetro.ui

/**
 * The car as the top view draws it: the camera that projects the road, the fitted body box, its
 * silhouette as x,y pairs, whether the view is the side (front camera) one, and the horizon height.
 */
class VehicleOutline(
    val projection: CameraProjection,
    val body: VehicleBody,
    val outline: FloatArray,
    val hasSide: Boolean,
    val horizon: Float,
)
