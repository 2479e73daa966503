package app.torvetro.ui

import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles

/** Battery and status screens' helpers: tabular-figure text styles and app launching. */
object BatteryScreens {
    /** The list item height of these screens (48 design units, [app.climate.theme.Dimens.itemSize]). */
    @JvmField
    val itemSize: Float = app.climate.theme.Dimens.itemSize

    /** The app's tabular-figure style at [fontSize] design units, weight [weight] and [letterSpacing] em. */
    @JvmStatic
    fun tabularTextStyle(letterSpacing: Float, fontSize: Int, weight: Int): TextStyle =
        TextStyles.createTextStyle(fontSize, weight, letterSpacing, null)

    /** The compiled default entry: bit 2 of [mask] keeps the letter spacing at 0. */
    @JvmStatic
    fun tabularTextStyleDefault(fontSize: Int, weight: Int, mask: Int): TextStyle =
        TextStyles.createTextStyle(fontSize, weight, 0f, null)

    @JvmStatic
    fun textStyle(fontSize: Int, weight: Int, mask: Int): TextStyle = tabularTextStyleDefault(fontSize, weight, mask)

    /** Starts [packageName]'s launcher activity; false when it has none. */
    @JvmStatic
    fun launchAppIfInstalled(context: Context, packageName: String): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    /** [app.torvetro.ui.sendVehicleCommand] under the battery / body screens' name (window and trunk cards). */
    @JvmStatic
    fun sendVehicleCommand(
        screen: app.climate.theme.ScreenState,
        context: Context,
        state: androidx.compose.runtime.MutableState<Pair<String, kotlinx.coroutines.Job>?>,
        onDone: (Boolean) -> Unit,
        komut: String,
        deger: Int?,
    ) = app.torvetro.ui.sendVehicleCommand(screen, context, state, onDone, komut, deger)

    /** A clickable text link ([widgets.Buttons.TextLink]) in the compiled form; mask bit 1 leaves [enabled] true. */
    @JvmStatic
    fun ClickableText(label: String, enabled: Boolean, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        widgets.Buttons.TextLink(label, enabled, onClick, composer, changed, defaults)
}
