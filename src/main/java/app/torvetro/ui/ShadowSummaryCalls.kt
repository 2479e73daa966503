package app.torvetro.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.automation2.MessageFormatter
import app.torvetro.ui2.composeWith
import org.json.JSONObject

/** [MessageFormatter.buildShadowSummary] for a run list read untyped (CameraGroupContent): only the JSON rows count. */
fun MessageFormatter.buildShadowSummary(nowMs: Long, doping: String, runs: List<*>): String =
    buildShadowSummary(nowMs, doping, runs.filterIsInstance<JSONObject>())

/**
 * [StatTile] called with its composer (compiled call form: [changed] flags, [defaults] mask); the
 * icon may come as a lazy holder (AppIcons.lazyIconN).
 */
fun ActionHelper.StatTile(
    title: String,
    text: String?,
    subtitle: Boolean,
    icon: Any?,
    onClick: (() -> Unit)?,
    trailing: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeWith(composer) {
    val vector = (if (icon is Lazy<*>) icon.value else icon) as ImageVector?
    @Suppress("UNCHECKED_CAST")
    StatTile(title, text, subtitle, vector, onClick, trailing as (@androidx.compose.runtime.Composable () -> Unit)?)
}
