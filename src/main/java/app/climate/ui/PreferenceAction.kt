/*
 * A one-argument callback whose code picks one of three preference actions, each casting arg to
 * String: a package check, a colour suffix change, or storing a navigation text. The secondary
 * constructor fixes code at 0.
 */
package app.climate.ui

import android.content.Context
import app.torvetro.ui.ColorThemes
import app.torvetro.ui.PackManager
import app.util.MathUtils
import kotlinx.coroutines.flow.update

class PreferenceAction(
    val context: Context,
    val code: Int,
    val value: String,
) : (Any?) -> Any {

    constructor(context: Context, value: String) : this(context, 0, value)

    override fun invoke(arg: Any?): Any = when (code) {
        0 -> {
            val installed = arg as String
            // Only a package equal to value is actually checked; any other string returns true.
            if (installed == value) ClimateShortcuts.isPackageInstalled(context, installed) else true
        }

        1 -> {
            val suffix = arg as String
            val base = value
            ColorThemes.loadSavedColors(context)
            val composed = PackManager.aliases[base]
            ColorThemes.colorMapState.update { map ->
                var m = if (suffix == "atlantis") map - base else map + (base to suffix)
                if (composed != null) m = m - composed
                m
            }
            ColorThemes.saveColors(context)
            // Records the change time and a pending flag, after the colours are saved.
            context.applicationContext.getSharedPreferences(
                "torvetro",
                Context.MODE_PRIVATE
            ).edit()
                .putLong("tercihDegistirmeMs", System.currentTimeMillis())
                .putBoolean("tercihBekliyor", true).apply()
            val palette = ColorThemes.applyColorSuffix(base, suffix)
            val color = if (suffix == "atlantis") 4081492
                else PackManager.manifestMap.value[palette]?.hexColor
            ColorThemes.resolveTheme(color, suffix)?.let { MathUtils.applySettings(context, it) }
            // Starts a download only when the palette has no active directory but base has an
            // installed version.
            if (PackManager.activeDir(context, palette) == null && PackManager.installedVersion(context, base) != null)
                PackManager.startDownload(context, palette, false)
            Unit
        }

        else -> {
            val text = arg as String
            context.getSharedPreferences("torvetro_nav", Context.MODE_PRIVATE).edit()
                .apply {
                    // Blank text deletes the key; otherwise the trimmed text is stored, cut to at
                    // most 200 characters.
                    if (text.isBlank()) remove(value) else putString(value, text.trim().take(200))
                }.apply()
        }
    }
}
