// Stand-in for androidx.compose.ui.platform.ComposeView (Android's Compose UI is an Android-only AAR that no registry serves as
// a jar). Compose desktop cannot draw into an Android View: while attached to a window, the content is composed and rendered in
// an ImageComposeScene of the view's size (LocalContext, LocalView and the view tree's LocalLifecycleOwner provided), whose
// coroutines run on the main looper. The parent composition context is kept but not used: the scene has its own recomposer.
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.android.asCoroutineDispatcher

open class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var content: (@Composable () -> Unit)? = null
    private var parentContext: CompositionContext? = null
    /** The scene the content is composed in (null while detached), for a test to read or tap it. */
    var scene: ImageComposeScene? = null
        private set

    fun setParentCompositionContext(parent: CompositionContext?) {
        parentContext = parent
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (isAttachedToWindow) compose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scene?.close()
        scene = null
    }

    private fun compose() {
        val content = content ?: return
        scene?.close()
        val metrics = resources.displayMetrics
        val width = if (width > 0) width else metrics.widthPixels
        val height = if (height > 0) height else metrics.heightPixels
        val owner = findViewTreeLifecycleOwner()
        scene = ImageComposeScene(width, height, Density(metrics.density), Handler(Looper.getMainLooper()).asCoroutineDispatcher()) {
            CompositionLocalProvider(LocalContext provides context, LocalView provides this) {
                if (owner != null) CompositionLocalProvider(LocalLifecycleOwner provides owner, content = content) else content()
            }
        }.also { it.render(0L) }
    }
}
