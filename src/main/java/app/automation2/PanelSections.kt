package app.automation2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.torvetro.ui2.composeWith
import app.torvetro.ui.SettingsToggleHandler
import app.trip.AppPreferences

/**
 * A titled section of a settings panel: the card of [showCard], with its title and subtitle left
 * out when null.
 */
@Composable
fun PanelBolumu(title: String? = null, subtitle: String? = null, content: @Composable ColumnScope.() -> Unit) {
    showCard(null, title, subtitle, content)
}

/** The scrolling body of a settings panel that stacks its sections ([showPaddedContainer]). */
@Composable
fun PanelGovdesi(content: @Composable ColumnScope.() -> Unit) {
    showPaddedContainer(content)
}

/** The "show at startup" switch row of the startup panel; [onToggle] gets the new value. */
@Composable
fun showStartupToggle(title: String, subtitle: String?, checked: Boolean, onToggle: (Boolean) -> Any?) {
    showSwitchRow(title, subtitle, checked) { onToggle(it) }
}

/**
 * The settings toggle handler over a Boolean panel state (the startup panel's dialog state): the
 * handler's toggle kinds write only Booleans into the state.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsToggleHandler(prefs: AppPreferences, state: MutableState<Boolean>, kind: Int): SettingsToggleHandler =
    SettingsToggleHandler(prefs, state as MutableState<Any?>, kind)

/**
 * [PanelGovdesi] for callers in the compiled form, which hand in the composer: the scrolling panel
 * body around [content] (a ColumnScope composable lambda).
 */
fun SidePanelHost(content: ComposableLambda, composer: Composer, changed: Int) = composeWith(composer) {
    showPaddedContainer(content.columnBody())
}

/** A ColumnScope body held as a compiled composable lambda (S.f_2.c), as a composable ColumnScope block. */
fun ComposableLambda.columnBody(): @Composable ColumnScope.() -> Unit = { this@columnBody.invoke(this, currentComposer, 0) }

/** [PanelGovdesi] under its own name for compiled-form callers (the settings panel lambda of this package): as [SidePanelHost]. */
fun PanelGovdesi(content: ComposableLambda, composer: Composer, changed: Int) = SidePanelHost(content, composer, changed)
