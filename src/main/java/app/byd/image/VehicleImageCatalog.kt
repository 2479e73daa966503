package app.byd.image

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.climate.scene.SceneCatalog
import app.climate.scene.SceneVariant
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The vehicle page's turntable picture: a model's image config, its colour sets and the frames of
 * a set, read from the set's installed pack folder (the rotation frames "donus/gunduz-acik/<angle>.webp",
 * 72 frames in 5 degree steps, as DayNightTiles reads them).
 */
object VehicleImageCatalog {
    /** Frames of one full turn. */
    const val FRAME_COUNT = 72

    /** Degrees between two frames. */
    const val FRAME_STEP_DEGREES = 5

    /** Horizontal drag, in pixels, that turns the picture by one frame. */
    const val DRAG_PX_PER_FRAME = 12f

    /** The picture source of [model]. */
    fun configFor(model: String): VehicleImageConfig = SceneCatalog.definition(model)

    /**
     * The colour sets installed for [config]; the base set alone when none is, so the page always
     * has a set to fall back on.
     */
    fun localAssets(context: Context, config: VehicleImageConfig): List<VehicleAssetItem> =
        SceneCatalog.variants(context, config).ifEmpty { listOf(SceneVariant(SceneCatalog.BASE_COLOR)) }

    /**
     * Frame [frame] of [asset]'s set from its pack folder [assetInfo] under [root]; null while the
     * folder is not installed or the frame can't be read.
     */
    suspend fun loadFrame(context: Context, root: String, asset: VehicleAssetItem, assetInfo: File?, frame: Int): ImageBitmap? {
        val folder = assetInfo ?: return null
        val angle = Math.floorMod(frame, FRAME_COUNT) * FRAME_STEP_DEGREES
        return withContext(Dispatchers.IO) {
            val file = File(folder, String.format(Locale.ROOT, "donus/gunduz-acik/%03d.webp", angle))
            runCatching { BitmapFactory.decodeFile(file.path) }.getOrNull()?.asImageBitmap()
        }
    }

    /**
     * The frame after a drag: each [DRAG_PX_PER_FRAME] of accumulated drag in [dragOffset] turns one
     * frame (right advances), and the used part of the drag is taken off [dragOffset].
     */
    fun frameForDrag(frame: Int, dragOffset: MutableFloatState): Int {
        val steps = (dragOffset.floatValue / DRAG_PX_PER_FRAME).toInt()
        if (steps == 0) return frame
        dragOffset.floatValue -= steps * DRAG_PX_PER_FRAME
        return Math.floorMod(frame + steps, FRAME_COUNT)
    }
}
