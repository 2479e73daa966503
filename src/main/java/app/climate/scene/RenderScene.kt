package app.climate.scene

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.climate.theme.CarPose
import app.climate.theme.ItemSpec
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * STAND-IN for the car scene renderer. Nothing in the tree shows how a pose's picture is drawn from
 * a scene pack, so this reads the pack's own rotation frame (the layout DayNightTiles reads:
 * "donus/gunduz-acik/<angle>.webp", 5 degree steps) at a fixed angle per pose: ON 45, ARKA 225
 * (the opposite side).
 */

/** The rotation angle whose frame shows [pose]. */
fun poseAngle(pose: CarPose): Int = when (pose) {
    ItemSpec.ON -> 45
    ItemSpec.ARKA -> 225
}

/**
 * The picture of [variant]'s scene in [pose], read from the variant's pack folder [scene]; it is
 * also stored in [SceneImageCache] under "[sceneKey]/<pose>". Null without a folder or frame.
 */
suspend fun renderScene(
    definition: SceneDefinition,
    variant: SceneVariant,
    sceneKey: String,
    pose: CarPose,
    context: Context,
    scene: File?,
): ImageBitmap? {
    if (scene == null || definition.folder == null) return null
    val image = withContext(Dispatchers.IO) {
        val frame = File(scene, String.format(Locale.ROOT, "donus/gunduz-acik/%03d.webp", poseAngle(pose)))
        runCatching { BitmapFactory.decodeFile(frame.path) }.getOrNull()?.asImageBitmap()
    } ?: return null
    SceneImageCache.cache.put("$sceneKey/${pose.cacheKey()}", image)
    return image
}
