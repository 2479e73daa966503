/*
 * Resolves a package name to a text label and an optional icon for display.
 */
package app.torvetro.ui

import android.content.Context
import app.input.localize

internal class AppLabelResolver(
    private val context: Context,
    private val packageName: String,
) {
    fun resolve(): TextModel {
        if (packageName == "yansit") return TextModel(localize("kw.ayna"), null)
        val part = loadAppEntry(context, packageName)
        // Without an app entry, only the last dot segment is shown with no icon: "a.b.maps" gives
        // "maps".
        return if (part != null) TextModel(part.name, part.icon)
        else TextModel(packageName.substringAfterLast(delimiter = '.'), null)
    }
}
