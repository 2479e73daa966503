package app.testing

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeHost
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Reads and taps the screen an Activity set through the start's host (ComposeHost), or a window's ComposeView, frame by frame. */
class SceneProbe(private val sceneOf: () -> ImageComposeScene?, private val name: String) {
    constructor(activity: ComponentActivity) : this({ ComposeHost.scene(activity) }, activity.javaClass.simpleName)

    /** A window's content; its frames go to "[name].png". */
    constructor(window: ComposeView, name: String) : this({ window.scene }, name)

    private val scene: ImageComposeScene get() = sceneOf() ?: error("no content is set")

    /** Lets the main looper run, then renders a frame (to the host's PNG). */
    fun frame(): File {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return ComposeHost.render(scene, name)
    }

    /** The texts on screen with their nodes. */
    fun nodes(): List<Pair<String, SemanticsNode>> {
        val found = mutableListOf<Pair<String, SemanticsNode>>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text to n }
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { found += it to n }
            n.children.forEach { walk(it) }
        }
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return found
    }

    fun texts(): List<String> = nodes().map { it.first }

    /** Drags a finger from [from] by [by] in ten moves 16 ms apart, then renders a frame. */
    fun drag(from: Offset, by: Offset) {
        val t = System.currentTimeMillis()
        scene.sendPointerEvent(PointerEventType.Press, from, timeMillis = t, type = PointerType.Touch)
        (1..10).forEach { scene.sendPointerEvent(PointerEventType.Move, from + by * (it / 10f), timeMillis = t + it * 16, type = PointerType.Touch) }
        scene.sendPointerEvent(PointerEventType.Release, from + by, timeMillis = t + 176, type = PointerType.Touch)
        frame()
    }

    /** Taps the first clickable node that holds [text] (or is its nearest clickable parent), then renders a frame. */
    fun tap(text: String) {
        val found = nodes().filter { it.first == text }.map { it.second }
        check(found.isNotEmpty()) { "no '$text' among ${texts()}" }
        val target = found.firstNotNullOfOrNull { start ->
            var n: SemanticsNode? = start
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n
        }
        if (target != null) {
            target.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            // A surface that takes taps through its pointer input (no click semantics): press and
            // release at the middle of the text.
            val at = found.first().boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, at)
            scene.sendPointerEvent(PointerEventType.Release, at)
        }
        frame()
    }
}
