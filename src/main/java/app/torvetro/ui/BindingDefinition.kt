package app.torvetro.ui

import androidx.compose.ui.geometry.Offset

/*
 * Tap handler of a placed scene widget (ApplyAutomationEffect): kind 10 hands the tapped
 * widget to the callback (the widget's automation is applied/opened for it). Other kinds do
 * nothing. The callback's declared parameter type in the caller is a decompiled guess, so it is
 * taken as Function1<*, *> and given the widget. A reading from the one caller.
 */
class BindingDefinition(
    private val callback: Function1<*, *>,
    private val kind: Int,
    private val widget: SceneWidget,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        when (kind) {
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> Any?).invoke(widget)
            }
            else -> Unit
        }
    }
}
