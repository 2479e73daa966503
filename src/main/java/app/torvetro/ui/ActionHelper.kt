package app.torvetro.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import dashboard.DriveGear

/** Helpers the screens of this package (and climate/transfer callers) call as ActionHelper.*. */
object ActionHelper {
    /** Shows [detail] (the saved automation's details) in [selection] and clears [text] (ComposeScreens.selectItem). */
    @JvmStatic
    fun applyDetail(selection: MutableState<Any?>, text: MutableState<Any?>, detail: Any?) {
        ComposeScreens.selectItem(selection, text, detail)
    }

    /** Sets a screen flag (dialog shown, request pending ...). */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** The card colour scheme for ThemeManager.lightFlow's value, true by day (GUNDUZ): LIGHT by day, DARK at night. */
    @JvmStatic
    fun colorScheme(day: Boolean): CamColorScheme = if (day) CamColorScheme.LIGHT else CamColorScheme.DARK

    /** [colorScheme] under the bottom bar card's name (ClimateScreenKt); its flag (UiStateHolder.daytime) holds ThemeManager.lightFlow. */
    @JvmStatic
    fun accentColor(day: Boolean): CamColorScheme = colorScheme(day)

    /** The home layout group for a drive state (ActionCommandJob, automatic mode): parked, on the road or charging. */
    @JvmStatic
    fun findByKip(gear: DriveGear): DriveMode = when (gear) {
        DriveGear.PARK -> DriveMode.PARK
        DriveGear.SURUS -> DriveMode.SURUS
        DriveGear.SARJ -> DriveMode.SARJ
    }

    /** A box holding a page's rows below its note, one under the other in a [SettingsCard] (CameraScreenContent); a null [modifier] is none. */
    @JvmStatic
    @Composable
    fun contentBox(modifier: Modifier? = null, content: Function2<Any?, Any?, Any?>) {
        Box(modifier ?: Modifier) { SettingsCard { content(currentComposer, 0) } }
    }

    /** [contentBox] with a compiled composable lambda (CameraScreenContent 9), in the compiled form (modifier, content, composer, changed, defaults). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun contentBox(modifier: Modifier?, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.torvetro.ui2.composeWith(composer) { contentBox(modifier, content as Function2<Any?, Any?, Any?>) }

    /**
     * The "istasyon" drawer page (CameraScreenContent 4): the nearby charging stations of
     * StationWeatherRepository, one StationRow each; a tap opens directions unless [moving] says the car moves.
     */
    @JvmStatic
    fun stationContent(changed: Int, composer: androidx.compose.runtime.Composer, moving: Function0<*>) =
        app.torvetro.ui2.composeWith(composer) { StationsPage(moving) }

    /** The switch at the end of a settings row (TextForwarder kind 1): [DashboardComponents.settingSwitchRow] under this name. */
    @JvmStatic
    @Composable
    fun ToggleRow(checked: Boolean, title: String, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) =
        DashboardComponents.settingSwitchRow(checked, title, enabled, onCheckedChange)

    /** [label] and an app's name and icon ([TextModel]) in [fontSize] sp and packed [color] (TextPayloadAction). */
    @JvmStatic
    @Composable
    fun TextValue(label: String, model: TextModel, fontSize: Float, color: Long) =
        AppTextValue(label, model, fontSize, color)
}
