package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.recording.AracHelpers
import app.recording.ContentLocal
import app.recording.DetectionSettings
import app.recording.RecordingPolicy
import app.recording.RegistrationPlan
import app.torvetro.arac.gosterge.ProjectionManager2
import app.torvetro.ui.DashboardScreens

/** Stores the plan ([RecordingPolicy.applySettings]); [silent] leaves the pending-change mark unset. */
internal fun RecordingPolicy.persist(settings: RegistrationPlan, context: Context, silent: Boolean) =
    applySettings(settings, context, silent)

/** The "fill the split" preference of a projection source ([ProjectionManager2.setSourceLoaded]). */
internal fun ProjectionManager2.setSourceFilled(context: Context, source: String, filled: Boolean) =
    setSourceLoaded(context, source, filled)

/**
 * The sentry clip window steppers of the settings screen (na.once / na.sonra): stores the changed
 * detection settings as the sentry panel's steppers do ([ContentLocal.pushSettings]).
 */
internal fun DashboardScreens.launchPermissionScreen(context: Context, settings: DetectionSettings): Boolean =
    ContentLocal.pushSettings(context, settings)

/**
 * Opens the system settings screen [action] for this app; [state] remembers whether it could not
 * be opened (as the accessibility settings shortcut does).
 */
internal fun AracHelpers.openAppSettings(context: Context, state: MutableState<Any?>, action: String) {
    val result = runCatching {
        context.startActivity(
            Intent(action, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
    state.value = result.isFailure
}
