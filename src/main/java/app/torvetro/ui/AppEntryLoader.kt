package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.recording.SafeZone
import app.recording.SafeZoneStore
import app.torvetro.arac.gosterge.ViewState2

/** The installed app [packageName] with its label and icon; null when it is not installed or its icon does not load. */
internal fun ComposeScreens.loadAppEntry(context: Context, packageName: String): PackageEntry? = runCatching {
    val pm = context.packageManager
    val info = pm.getApplicationInfo(packageName, 0)
    PackageEntry(packageName, pm.getApplicationLabel(info).toString(), drawableToBitmap(pm.getApplicationIcon(info), 128, 128).asImageBitmap())
}.getOrNull()

/** The widget's app icon: the package held in [iconName] first, then the selected platform's packages (ResolveIconCoroutine). */
@Suppress("UNCHECKED_CAST")
internal fun resolveIcon(state: ViewState2, iconName: MutableState<Any?>, context: Context): ImageBitmap? =
    ResolveIconCoroutine(state, iconName as MutableState<String?>, context).resolve()

/** Saves the edited zone over the stored one with the same id (the second zone editor's save; AlarmShiftAction's variants 4..7). */
fun saveStation(context: Context, zone: SafeZone) = SafeZoneStore.saveZone(context, zone)
