/*
 * Packs three unrelated renderers into one Function1, and the constructor that is called fixes
 * which one runs through `kind`. Kind 0 draws the glowing ring arcs on a DrawScope. Kind 1 draws
 * the scene layers and overlay, wrapped in a viewport transform when a non-default viewport is
 * given. Kind 2 passes a day's log entries, with key, content-type and item-content lambdas, to
 * the scope's `f` call. Each constructor places its arguments in the shared slots `first` to
 * `sixth` and `flag` in its own layout, and `invoke` casts them back. A mismatch between the two
 * only shows at run time as a ClassCastException.
 */
package app.dashboard

import app.components.ContentTypeLambda
import app.screens.DayLogs
import app.screens.LogActions
import app.ui.DayItemContent
import app.ui.KeyLambda
import app.ui.Theme
import app.torvetro.arac.byd.Helpers
import java.text.SimpleDateFormat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

class ContentRenderer : Function1<Any?, Any?> {
    /**
     * Selects the invoke branch: 0 for ring arcs, 1 for the scene, and any other value for the log
     * list. The constructors only ever set 0, 1 or 2.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    val fifth: Any?
    val sixth: Any?

    constructor(
        viewState: ViewState,
        hover: State<Any?>,
        viewport: Viewport,
        scene: Scene,
        dimmed: Boolean,
        transition: androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>,
        colorState: State<Any?>
    ) {
        // Scene layout: `first` is the ViewState, `second` the hover State, `third` the Viewport,
        // `fourth` the Scene, `flag` the dimmed switch, `fifth` the animation state and `sixth`
        // the colour State.
        kind = 1
        first = viewState
        second = hover
        third = viewport
        fourth = scene
        flag = dimmed
        fifth = transition
        sixth = colorState
    }

    constructor(
        logs: DayLogs,
        actions: LogActions,
        theme: Theme,
        onSelect: Function1<Any?, Any?>,
        expanded: MutableState<Any?>,
        format: SimpleDateFormat,
        compact: Boolean
    ) {
        // Slots are filled out of parameter order here: `first` gets `onSelect` and `second` gets
        // the logs, and the else branch of `invoke` reads them in that layout.
        kind = 2
        second = logs
        third = actions
        fifth = theme
        first = onSelect
        fourth = expanded
        sixth = format
        flag = compact
    }

    constructor(
        show: Function1<Any?, Any?>,
        geometry: RingGeometry,
        colors: RingColors,
        pulse: Boolean,
        pulseState: androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>,
        radius: androidx.compose.animation.core.Animatable<*, *>,
        progressState: androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
    ) {
        // Ring layout: `fourth` holds the progress state and `sixth` the Animatable radius, so
        // this branch must not reuse kind 1's reading of those slots.
        kind = 0
        first = show
        second = geometry
        third = colors
        flag = pulse
        fifth = pulseState
        sixth = radius
        fourth = progressState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = input as androidx.compose.ui.graphics.drawscope.DrawScope
                // Iterates the Boolean list built from false and true, and each element picks the
                // side held in `right`. The `show` callback in `first` decides per side whether
                // anything is drawn.
                for (b in B3.q.U(*arrayOf(false, true)) as List<Boolean>) {
                    val right = b
                    if ((first as Function1<Any?, Any?>).invoke(b) as Boolean) {
                        val radius = sixth as androidx.compose.animation.core.Animatable<*, *>
                        val progressState = fourth as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
                        // The arc's fraction comes from RingDrawing.sweepFraction, using the pulse
                        // state, the radius Animatable, the progress state and the side.
                        // `geometry.arcPath` then turns that fraction into the path for that side.
                        val weight = RingDrawing.sweepFraction(fifth as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>, radius, progressState, right)
                        val geometry = second as RingGeometry
                        val path = geometry.arcPath(weight, right)
                        val colors = third as RingColors
                        // The glow alpha is 0.35 when `flag` (pulse) is set, otherwise 0.6.
                        val alpha = if (flag) 0.35f else 0.6f
                        GlowEffects.drawGlow(scope, path, colors.glowColor, 18.0f, alpha)
                        // After the glow, the same path is passed on together with the side's
                        // brush from RingDrawing.ringBrush.
                        f0.d_2.g0(scope, path, RingDrawing.ringBrush(geometry, colors, right), 0.0f, null, 0, 60)
                    }
                }
                return Unit
            }
            1 -> {
                val scope = input as androidx.compose.ui.graphics.drawscope.DrawScope
                val viewState = first as ViewState
                val heading = viewState.heading.h()
                val hoverValue = ((second as State<Any?>).value as HoverInfo).position
                // A missing hover position counts as 0, so the layer and overlay calls always
                // receive a number.
                val hover = hoverValue ?: 0.0f
                val defaultViewport = Viewport.DEFAULT
                val scene = fourth as Scene
                val pitch = viewState.pitch
                val viewport = third as Viewport
                val overlay = scene.overlay
                val dimmed = flag
                val transition = fifth as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
                val colorState = sixth as State<Any?>
                // Identity comparison: the transform is applied only when `viewport` is a
                // different object from Viewport.DEFAULT. An equal but separate instance still
                // takes the transformed path.
                if (viewport !== defaultViewport) {
                    val scale = ViewportMath.scaleFor(viewport)
                    // Worked numbers: tilt is (720 − centerY) / 420, so a centre at y 300 gives
                    // 1.0 and one at y 720 gives 0.
                    val tilt = (720.0f - viewport.centerY()) / 420.0f
                    val drawContext = scope.drawContext
                    // The size read here is handed back to Helpers.restore in the finally block,
                    // so the draw context is restored even if a layer call throws.
                    val previousSize = drawContext.m()
                    drawContext.h().n()
                    try {
                        val transform = drawContext.c as e1.h_2
                        val context = transform.h as B2.r0
                        e1.h_2.t(transform, c0.e_2.d(context.m()), c0.e_2.b(context.m()))
                        // The offsets passed are centerX − 960 and centerY − 300. A viewport
                        // centred at (960, 300) gives zero for both.
                        transform.I(viewport.centerX() - 960.0f, viewport.centerY() - 300.0f)
                        transform.G(scale, tilt, b3.x_2.A(960.0f, 300.0f))
                        // The argument list matches the untransformed call below. Only the
                        // surrounding transform and restore differ.
                        SceneRenderer.drawLayers(
                            scope,
                            scene.layers,
                            dimmed,
                            heading,
                            pitch.h(),
                            hover,
                            ViewportMath.colorOf(colorState),
                            (transition.value as Number).toFloat()
                        )
                        // In both paths the overlay call comes after the layers.
                        SceneRenderer.drawOverlay(scope, overlay, dimmed, heading, hover)
                    } finally {
                        Helpers.restore(drawContext, previousSize)
                    }
                    // Returns early so the untransformed calls below do not run a second time.
                    return Unit
                }
                val pitchValue = pitch.h()
                val color = ViewportMath.colorOf(colorState)
                val progress = (transition.value as Number).toFloat()
                SceneRenderer.drawLayers(scope, scene.layers, dimmed, heading, pitchValue, hover, color, progress)
                SceneRenderer.drawOverlay(scope, overlay, dimmed, heading, hover)
                return Unit
            }
            else -> {
                val scope = input as u.j_2
                val entries = (second as DayLogs).entries
                val keys = KeyLambda(25)
                // The item count handed to the scope is one per log entry. The key factory and
                // content type are built over the same entries list.
                val size = entries.size
                val keyFactory = B.v_2(keys, 23, entries)
                val contentType = ContentTypeLambda(5, entries)
                val theme = fifth as Theme
                val format = sixth as SimpleDateFormat
                val compact = flag
                val actions = third as LogActions
                val onSelect = first as Function1<Any?, Any?>
                val expanded = fourth as MutableState<Any?>
                // The item content gathers the entries and every stored slot except the logs
                // object itself, and is wrapped as a composable lambda instance for the scope
                // call.
                val content = DayItemContent(entries, actions, theme, onSelect, expanded, format, compact)
                scope.f(size, keyFactory, contentType, composableLambdaInstance(699646206, true, content))
                return Unit
            }
        }
    }
}
