package app.climate.theme

import app.climate.scene.poseAngle
import java.util.Locale

/**
 * The car images of a model walked as a ring (CachedImageLoader): one per pose, the next pose after
 * the last being the first again.
 */
typealias JsonBool = ItemSpec

/** The pose after this one. */
fun ItemSpec.next(): ItemSpec = resolve()

/** The rotation frame showing this pose (72 frames, 5 degree steps: "009.webp" for ON). */
fun ItemSpec.fileName(): String = String.format(Locale.ROOT, "%03d.webp", poseAngle(this) / 5)
