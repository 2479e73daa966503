package app.torvetro.ui

import android.content.Context

/** [widget] with its position and size fraction kept on the scene (each within 0..1). */
fun clampRange(widget: SceneWidget): SceneWidget =
    widget.copy(x = widget.x.coerceIn(0f, 1f), y = widget.y.coerceIn(0f, 1f), gen = widget.gen.coerceIn(0f, 1f))

/** Saves an edited copy of the list (its items are the scene's widgets). */
fun SceneStorage.saveItems(c: Context, widgets: MutableList<Any?>) {
    saveItems(c, ArrayList(widgets.map { it as SceneWidget }))
}
