package app.climate.ui

import android.content.Context
import androidx.compose.ui.graphics.asImageBitmap
import app.torvetro.ui.drawableToBitmap

/**
 * A shortcut card of the bar's panel: the shortcut ([descriptor]) and how its tile draws it
 * ([button]: its label, and the app's icon for an app shortcut).
 */
class ShortcutItem(val descriptor: Shortcut, val button: ShortcutButton) {
    companion object {
        /** The card of [shortcut]; an app whose icon cannot be read shows the label's initial. */
        fun of(context: Context, shortcut: Shortcut): ShortcutItem {
            val picture = if (shortcut.type == "uygulama") {
                runCatching {
                    drawableToBitmap(context.packageManager.getApplicationIcon(shortcut.target), 144, 144).asImageBitmap()
                }.getOrNull()
            } else {
                null
            }
            return ShortcutItem(shortcut, ShortcutButton(shortcut, ClimateShortcuts.labelFor(shortcut), picture, null))
        }
    }
}

/** The key a shortcut is placed by in the bar layout ("k:<key>"): its code. */
val Shortcut.key: String get() = code
