package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.ui2.LightMode
import app.torvetro.ui2.ThemeManager

/**
 * The light-mode selector's pick (kind 0): saves the mode in [store], shows it in [valueState] and
 * refreshes [daytimeState] and [themeState] from the store's day flag (lightFlow) and theme.
 */
@Suppress("UNCHECKED_CAST")
class AppearancePick(
    private val store: ThemeManager,
    private val context: Context,
    private val valueState: MutableState<*>,
    private val daytimeState: MutableState<*>,
    private val themeState: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val mode = value as LightMode
        store.saveKip(context, mode)
        (valueState as MutableState<Any?>).value = mode
        (daytimeState as MutableState<Any?>).value = store.lightFlow.value
        (themeState as MutableState<Any?>).value = store.themeFlow.value
    }
}
