package app.climate.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import app.climate.scene.SceneDefinition
import app.climate.scene.SceneVariant
import app.torvetro.ui.ColorThemes
import app.torvetro.ui.PackManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The variant to show ([wanted] when it is among [variants], else the first) and its installed pack
 * folder, looked up off the main thread; the folder is null until found or when not installed.
 */
@Composable
fun rememberSceneSelection(
    definition: SceneDefinition,
    wanted: SceneVariant?,
    variants: List<SceneVariant>,
): Pair<SceneVariant?, File?> {
    val context = LocalContext.current
    val variant = wanted?.takeIf { it in variants } ?: variants.firstOrNull()
    val folder = definition.folder
    val scene by produceState<File?>(null, folder, variant) {
        value = if (folder == null || variant == null) null
        else withContext(Dispatchers.IO) {
            PackManager.activeDir(context, ColorThemes.applyColorSuffix(folder, variant.key))
        }
    }
    return variant to scene
}
