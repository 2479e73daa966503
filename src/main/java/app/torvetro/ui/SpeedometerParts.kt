package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState
import app.climate.theme.sdp
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.arac.gosterge.DisplayState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.ProjectionManager2
import app.torvetro.arac.gosterge.SectionBounds
import app.torvetro.arac.gosterge.ViewState2
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault
import app.transfer.DispatchTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

// The pieces the split home screen (SpeedometerScreen) calls, under the names it gives them. Where the tree holds
// the piece under another name it is joined (typealias or hand-on); the rest is written plainly from the screen's
// calls (see the notes of each).

/** The drive-state layout's pane handles' semantics ([SettingsSectionBuilder]: 22 "bol.ac", 24 "bol.ayirac", buttons). */
typealias HandleSemantics = SettingsSectionBuilder

/** The toolbar's settings action ([ScreenActionLambda] kind 5: the settings page request "ayar"). */
typealias NavigatorActions = ScreenActionLambda

/** A state read by kind ([app.climate.ui.StateMapper]: 21 the projection runs, 22 the projection report's values). */
typealias StateMapper = app.climate.ui.StateMapper

/** With no pane picker open, an out-of-range picker index is cleared ([ClearPrefsSuspend]: the picker flow to null). */
typealias IdleEffect = ClearPrefsSuspend

/** A pane's title as the projected sizes name it: the package its pane shows, if any. */
val Partition.title: String? get() = packageName

/** The projection flow the screen reads whether the projection runs from ([StateMapper] kind 21). */
fun ViewState2.Companion.activeFlow(): StateFlow<*> = ProjectionManager2.projectionStateHolder

/**
 * The pane picker's no-argument actions (the flow [ScopeHolder.flow] holds the pane whose picker is open):
 * 21 opens pane 0's picker, 23 pane 1's, 22 closes it. Written twin of CategoryHelper's kinds 21–23 (kept out).
 */
class SimpleActions(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> ScopeHolder.flow.value = 0
            23 -> ScopeHolder.flow.value = 1
            else -> ScopeHolder.flow.value = null
        }
    }
}

/** The projected panes' sizes and the app packages of all layouts are reported ([DisplayState]). */
class SectionBoundsEffect(
    private val bounds: List<SectionBounds>,
    private val keys: Set<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DisplayState.sections.value = bounds
        DisplayState.appPackages.value = keys.filterIsInstance<String>().toSet()
    }
}

/**
 * While the projection runs ([activeState]), the screen holds the gauge helper in use, as the full-screen
 * projection does (ProjeksiyonTamEkranActivity); it lets go when the projection stops or the screen leaves.
 */
class ProjectionActiveEffect(private val activeState: State<*>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activeState.value != true) return
        GaugeAssistController.setInUse(true)
        try {
            awaitCancellation()
        } finally {
            GaugeAssistController.setInUse(false)
        }
    }
}

/**
 * The home screen's diagnostic snapshot ([DebugLog]) learns where the split put the home: placed ([hostSpan] set),
 * the empty flag and the layout ("SHAPE:key+key"). Written twin of DashboardDrawLambda's kind 3 (kept out).
 */
class HostBoundsSideEffect(
    private val hostSpan: Pair<Float, Float>?,
    private val empty: Boolean,
    private val layout: PartitionLayoutState,
    private val sections: List<Partition>,
) : () -> Unit {
    override fun invoke() {
        DebugLog.update {
            it.copy(
                mainNative = hostSpan != null,
                editing = empty,
                partition = layout.shape.name + ":" + sections.joinToString("+") { section -> section.key },
            )
        }
    }
}

/** While the split screen is shown, its projection pane is opened when it can be ([SignalVisibilityCoroutine]). */
class ScreenActiveEffect(private val context: Context, private val active: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SignalVisibilityCoroutine(context, active).run()
}

/** A long press on the home's pane opens its picker ([RefreshDataAction]: the pane index, when not -1). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun HostTapGestures(hostIndex: State<*>, completion: Continuation<*>?): RefreshDataAction =
    RefreshDataAction(hostIndex as MutableState<Any?>)

/** The closed split's edge line: a double tap opens the split again, a tap says how ([RequestSyncJob]). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RouteHandleGestures(
    completion: Continuation<*>?,
    route: State<*>,
    mode: DriveMode,
    context: Context,
    navigator: ScreenState,
): RequestSyncJob = RequestSyncJob(route as State<Any?>, mode, context, navigator)

/** A divider's drag starts from the stored layout ([route]): it becomes the dragged one. */
class DividerStart(private val route: State<*>, private val dragState: MutableState<Any?>, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(at: Offset) {
        dragState.value = route.value
    }
}

/** A divider moves by the dragged px over the screen's [length] (SegmentHelper.setWeight keeps the panes' limits). */
class DividerDrag(
    private val route: State<*>,
    private val index: Int,
    private val length: Float,
    private val dragState: MutableState<Any?>,
) : (Float) -> Unit {
    override fun invoke(amount: Float) {
        val layout = (dragState.value ?: route.value) as? PartitionLayoutState ?: return
        val at = layout.dividers.getOrNull(index) ?: return
        if (length <= 0f) return
        dragState.value = SegmentHelper.setWeight(layout, index, at + amount / length)
    }
}

/** A divider is dragged along its axis (up-down when stacked); a cancelled drag leaves the layout as stored. */
class DividerGestures(
    private val stacked: Boolean,
    private val onDragStart: Function1<*, *>,
    private val onDragEnd: Function0<*>,
    private val dragState: MutableState<Any?>,
    private val onDrag: Function1<*, *>,
    completion: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerInputScope) {
        val start = onDragStart as (Offset) -> Unit
        val drag = onDrag as (Float) -> Unit
        val end = { onDragEnd(); Unit }
        val cancel = { dragState.value = null }
        if (stacked) {
            scope.detectVerticalDragGestures(start, end, cancel) { _, amount -> drag(amount) }
        } else {
            scope.detectHorizontalDragGestures(start, end, cancel) { _, amount -> drag(amount) }
        }
    }
}

/** A double tap on a divider closes the split ("bol.ayirac"; [DispatchTask] kind 10 says "bol.kapandi"). */
class DividerTapGestures(
    completion: Continuation<*>?,
    private val route: State<*>,
    private val mode: DriveMode,
    private val context: Context,
    private val navigator: ScreenState,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onDoubleTap = {
            val layout = route.value as? PartitionLayoutState
            if (layout != null) DispatchTask(layout, navigator, context, mode, 10).invoke()
        })
    }
}

/** The composition locals the split screen provides to its host area. */
object GaugeLocals {
    /** Whether panes beside the home are shown (the home's own content may leave room for them). */
    val LocalHostVisible = compositionLocalOf { false }

    fun hostVisible(): ProvidableCompositionLocal<Boolean> = LocalHostVisible
}

/** `provides` under its shrunk name. */
internal fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

/** The split screen's composables, in the compiled form it calls them (trailing Composer and changed flags). */
object GaugeComposables {
    /** The overlay flag (the screen's first state) is on. */
    fun readFlag(state: State<*>): Boolean = state.value == true

    /** The pane whose picker is open, if any. */
    fun readIndex(state: State<*>): Number? = state.value as? Number

    /**
     * A pane of the split: its kind's name ("bol.i.<key>") and the app it shows, below [topInset] (dp) of room for a
     * centred toolbar. An interactive pane opens its picker on a long press ([VehicleCommandAction] kind 0).
     * Default mask bits 4 and 5: interactive and no inset.
     */
    fun Section(
        navigator: ScreenState,
        section: Partition,
        index: Int,
        daytime: Boolean,
        interactive: Boolean,
        topInset: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeWith(composer) {
        SectionPane(section, index, if (defaults.isDefault(4)) true else interactive, if (defaults.isDefault(5)) 0f else topInset)
    }

    /** A toolbar button: [icon] read out as [label], running [onClick]. */
    fun IconAction(icon: ImageVector, label: String, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeWith(composer) {
            val colors = LocalAppColors.current
            Box(
                Modifier.size(60.sdp).clickable(role = Role.Button) { onClick() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, contentDescription = label, tint = colors.text)
            }
        }

    /**
     * A dialog over the screen: [content] on a card [width] design px wide and [minHeight]..[maxHeight] tall; a tap
     * beside the card runs [onDismiss].
     */
    fun AnimatedDialog(
        width: Int,
        minHeight: Int,
        maxHeight: Int,
        onDismiss: Function0<*>,
        content: Any,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer) {
        val colors = LocalAppColors.current
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        Box(
            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f))
                .pointerInput(Unit) { detectTapGestures { onDismiss() } },
            contentAlignment = Alignment.Center,
        ) {
            Column(
                Modifier.width(width.sdp).heightIn(min = minHeight.sdp, max = maxHeight.sdp)
                    .background(colors.surface, RoundedCornerShape(20.sdp))
                    .pointerInput(Unit) { detectTapGestures { } }
                    .padding(16.sdp),
            ) {
                body()
            }
        }
    }
}

@Composable
private fun SectionPane(section: Partition, index: Int, interactive: Boolean, topInset: Float) {
    val colors = LocalAppColors.current
    @Suppress("UNCHECKED_CAST")
    val press = if (interactive) {
        Modifier.pointerInput(index) { detectTapGestures(onLongPress = VehicleCommandAction(index, 0) as (Offset) -> Unit) }
    } else {
        Modifier
    }
    Box(
        Modifier.fillMaxSize().padding(top = topInset.dp).background(colors.surface).then(press),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(section.kind.label, color = colors.text)
            section.packageName?.let { Text(it, color = colors.textMuted) }
        }
    }
}

/**
 * The host area of the split screen: the home screen's own content (the new home's card board, [HomeBoard]),
 * clipped when its stacked span is narrower than the screen, above the bottom padding when it is the lowest part.
 */
class HostContent(
    private val clipped: Boolean,
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val span: Pair<Float, Float>?,
    private val hostIndex: Int,
    private val sections: List<Partition>,
    private val bottomPaddingPx: Float,
    private val density: Density,
    private val navigator: ScreenState,
    private val showHost: Boolean,
    private val primaryIndex: Int,
    private val stacked: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val bottom = if (!stacked || hostIndex == sections.lastIndex) with(density) { bottomPaddingPx.toDp() } else 0.dp
        Box(Modifier.fillMaxSize().then(if (clipped) Modifier.clipToBounds() else Modifier).padding(bottom = bottom)) {
            HomeBoard(navigator)
        }
    }
}
