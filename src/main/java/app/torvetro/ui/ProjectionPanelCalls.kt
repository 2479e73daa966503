package app.torvetro.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.torvetro.arac.gosterge.AppAvailability
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.DisplayStatus
import app.torvetro.arac.gosterge.ProjectionManager2
import app.torvetro.arac.gosterge.ProjectionPlatforms
import app.torvetro.arac.gosterge.ProjectionSurfaceHost
import app.torvetro.arac.gosterge.ViewState2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The board's projection panel (ProjectionStatusKt) on the build's embedded projection (ProjectionManager2).

/** What the panel shows: the issue, the platform, whether the projection runs, the error key ([ViewState2]). */
typealias ProjectionStatus = ViewState2

val ViewState2.platform: String get() = selected

/** The helper is connected. */
val ConnectionState.bound: Boolean get() = connected

/** The projection runs (a positive display with an offered platform). */
fun DisplayStatus.isRunning(): Boolean = isSourceAllowed
val DisplayStatus.platform: String get() = source
/** The car-side apps the helper reports, installed or not. */
val DisplayStatus.apps: Map<String, Boolean> get() = packages

val ProjectionManager2.session: StateFlow<DisplayStatus> get() = projectionStateHolder
val ProjectionManager2.preferredPlatform: StateFlow<String> get() = source
val ProjectionManager2.opening: StateFlow<Boolean> get() = busy
val ProjectionManager2.minimized: StateFlow<Boolean> get() = compact
val ProjectionManager2.statusKey: StateFlow<String?> get() = status
val ProjectionManager2.fillScreen: StateFlow<Map<String, Boolean>> get() = sectionFilled

/** Loads the saved projection choices (source, size, fill). */
fun ProjectionManager2.refresh(context: Context) = restore(context.applicationContext)

fun ProjectionManager2.aspectRatio(session: DisplayStatus): Float? = getRatio(session)

private val surfaceHost = MutableStateFlow<ProjectionSurfaceHost?>(null)

/** The in-app view of the projection; no file makes one (see [ProjectionSurfaceHost]). */
val ProjectionManager2.surface: StateFlow<ProjectionSurfaceHost?> get() = surfaceHost

private val shownStatus = MutableStateFlow<ProjectionStatus?>(null)

/** The panel reports the status it shows; the last one is kept. */
fun ProjectionManager2.onStatusShown(status: ProjectionStatus) {
    shownStatus.value = status
}

/**
 * The panel's button: a running projection comes back from its small form; a missing car-side app opens its
 * store link when there is one; with no issue the projection is embedded on the middle target
 * ([ProjectionManager2.showProjection], as the board's split view does); a helper that is absent or connecting
 * leaves nothing to do.
 */
fun ProjectionManager2.open(context: Context, status: ProjectionStatus) {
    when (status.block) {
        null -> if (status.connected) setCompact(context, false) else scope.launch { showProjection(status.selected) }
        AppAvailability.CARPLAY_YOK, AppAvailability.ANDROID_AUTO_YOK ->
            ProjectionPlatforms.storeLink(context, status.selected)?.let {
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }
        else -> Unit
    }
}

/** The board's sections under the name the projection panel reads them by. */
typealias Section = SignalResponse

/** The board section holding the projection ("bol.i.projeksiyon"). */
val SignalResponse.Companion.PROJEKSIYON: SignalResponse get() = SignalResponse.SECONDARY

/** The section's title key ("bol.i.<key>", as its label). */
fun SignalResponse.titleKey(): String = "bol.i.$key"

/** A titled card ([app.climate.ui.SectionCard]): [title] over [content]. The panel passes collapsible = false only. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SectionCard(modifier: Modifier, title: String, collapsible: Boolean, content: @Composable ColumnScope.() -> Unit) {
    app.climate.ui.SectionCard(modifier, null, PaddingValues((16 / 1.5f).dp), (8 / 1.5f).dp) {
        Text(title, maxLines = 1, style = textStyle(18, 500).copy(color = LocalAppColors.current.text))
        content()
    }
}
