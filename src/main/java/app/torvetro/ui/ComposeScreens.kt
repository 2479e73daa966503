package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle

/** Screen helpers shared by the settings and setup screens. */
object ComposeScreens {
    /** ComposeScreenRouter 13, the "mts.baslik" engine-sound page (ScreenActionRouter 16): the MEDYA engine-sound settings. */
    @JvmStatic
    fun navigationPanel(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { with(app.climate.ui.ComposeHelpers) { handleDestination() } }

    /** ComposeScreenRouter 15: the saved automations page. */
    @JvmStatic
    fun controlPanel(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { SetupScreen() }

    /** ComposeScreenRouter 19, the "surus.sistemUyari" guarded page (CameraScreenContent 7): the turn-signal camera. */
    @JvmStatic
    fun playerPanel(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { showDialogs() }

    /** Makes [value] the selection and empties the text that goes with it. */
    @JvmStatic
    fun selectItem(selection: MutableState<Any?>, text: MutableState<Any?>, value: Any?) {
        selection.value = value
        text.value = ""
    }

    /** Puts the card's [gauge] back into the preview and drops the edit in progress. */
    @JvmStatic
    fun resetEditState(preview: MutableState<Any?>, edit: MutableState<Any?>, gauge: Any?) {
        preview.value = gauge
        edit.value = null
    }

    @JvmStatic
    fun textStyle(fontSize: Int, weight: Int, mask: Int): TextStyle = BatteryScreens.tabularTextStyleDefault(fontSize, weight, mask)

    /**
     * One app of the bar's app picker (FlaggedComposableInvoker kind 4): its name (with the "on the
     * bar" mark when [onBar]) and package; a tap runs [onClick], the first button adds it to or
     * removes it from the bar ([onToggle]), the second uninstalls it ([onRemove]).
     */
    @Composable
    @JvmStatic
    fun showSelectableItem(item: PackageEntry2, onBar: Boolean, onClick: () -> Unit, onToggle: () -> Unit, onRemove: () -> Unit) {
        val title = if (onBar) item.name + " · " + app.input.localize("cb.u.cubukta") else item.name
        app.torvetro.ui2.ComponentUtils.listItem(
            title = title,
            subtitle = item.packageName,
            onClick = { onClick() },
            trailing = {
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                ) {
                    app.torvetro.ui2.ComponentUtils.button(
                        app.input.localize(if (onBar) "cb.u.cubuktanCikar" else "cb.u.cubugaEkle"),
                        onClick = { onToggle() },
                    )
                    app.torvetro.ui2.ComponentUtils.button(app.input.localize("cb.u.kaldir"), onClick = { onRemove() })
                }
            },
        )
    }
}
