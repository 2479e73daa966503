package app.climate.theme

import app.trip.TyrePosition

/**
 * The car scene's pose: seen from the front left (ON, the starting pose) or from the rear right
 * (ARKA). Each pose names the front and rear tyre whose labels it shows; the rotate button hands on
 * the next pose.
 */
enum class ItemSpec(val frontTyre: TyrePosition, val rearTyre: TyrePosition) {
    ON(TyrePosition.SOL_ON, TyrePosition.SOL_ARKA),
    ARKA(TyrePosition.SAG_ON, TyrePosition.SAG_ARKA);

    /** The next pose, after the last the first again. */
    fun resolve(): ItemSpec = entries[(ordinal + 1) % entries.size]

    /** The pose's part of a scene image's cache key. */
    fun cacheKey(): String = name.lowercase()
}

/** The pose under the names the car status panel and the rotate indicator use. */
typealias CarPose = ItemSpec
typealias Orientation = ItemSpec

/** The scene's labels (one per point of the car) as the status panel takes them. */
typealias GlifSimge = SahneEtiketi
