// Stand-in for androidx.activity.compose.setContent (an Android-only AAR that no registry serves as a jar):
// it composes with Compose desktop's ImageComposeScene (its coroutines on the main looper) and writes a PNG of the screen, so
// that a screen can be looked at.
package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.jetbrains.skia.EncodedImageFormat
import java.io.File

/** Holds the scene of each Activity that set content, and writes its frames as PNG files. */
object ComposeHost {
    @JvmStatic var lastPng: File? = null
    @JvmStatic var outputDir: File = File(System.getProperty("compose.png.dir", "target/compose-png"))
    private val width = Integer.getInteger("compose.width", 1920)
    private val height = Integer.getInteger("compose.height", 1080)
    private val density = System.getProperty("compose.density", "1.5").toFloat()
    private val scenes = LinkedHashMap<ComponentActivity, ImageComposeScene>()
    private val started = System.nanoTime()

    fun show(activity: ComponentActivity, content: @Composable () -> Unit) {
        scenes.remove(activity)?.close()
        scenes[activity] = ImageComposeScene(width, height, Density(density), Handler(Looper.getMainLooper()).asCoroutineDispatcher()) {
            CompositionLocalProvider(
                LocalLifecycleOwner provides activity,
                LocalOnBackPressedDispatcherOwner provides activity,
                LocalContext provides activity,
                LocalView provides activity.window.decorView,
                content = content,
            )
        }
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scenes.remove(activity)?.close()
        })
        render(activity)
    }

    /** The scene an Activity's content is composed in (null before setContent), for a test to read or tap it. */
    @JvmStatic
    fun scene(activity: ComponentActivity): ImageComposeScene? = scenes[activity]

    /** Renders the Activity's current frame (state changed since the last frame is composed first). */
    @JvmStatic
    fun render(activity: ComponentActivity): File? {
        val scene = scenes[activity] ?: return null
        return render(scene, activity.javaClass.simpleName)
    }

    /** Renders the current frame of [scene] (an Activity's or a window's) to "[name].png". */
    @JvmStatic
    fun render(scene: ImageComposeScene, name: String): File {
        val image = scene.render(System.nanoTime() - started)
        val data = image.encodeToData(EncodedImageFormat.PNG) ?: error("PNG encoding failed")
        outputDir.mkdirs()
        val file = File(outputDir, "$name.png")
        file.writeBytes(data.bytes)
        lastPng = file
        return file
    }
}

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    ComposeHost.show(this, content)
}
