package app.torvetro.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.climate.theme.TextStyles
import app.torvetro.ui2.composeWith

/** Battery and status screens' helpers: tabular-figure text styles and app launching. */
object BatteryScreens {
    /** The list item height of these screens (48 design units, [app.climate.theme.Dimens.itemSize]). */
    @JvmField
    val itemSize: Float = app.climate.theme.Dimens.itemSize

    /** The app's tabular-figure style at [fontSize] design units, weight [weight] and [letterSpacing] em. */
    @JvmStatic
    fun tabularTextStyle(letterSpacing: Float, fontSize: Int, weight: Int): TextStyle =
        TextStyles.createTextStyle(fontSize, weight, letterSpacing, null)

    /** The compiled default entry: bit 1 of [mask] gives the default weight (400, as [textStyle]), bit 2 keeps the letter spacing at 0. */
    @JvmStatic
    fun tabularTextStyleDefault(fontSize: Int, weight: Int, mask: Int): TextStyle =
        TextStyles.createTextStyle(fontSize, if (mask and 2 != 0) 400 else weight, 0f, null)

    @JvmStatic
    fun textStyle(fontSize: Int, weight: Int, mask: Int): TextStyle = tabularTextStyleDefault(fontSize, weight, mask)

    /**
     * A box raised by [elevation], framed by a [frameWidth] line in the current content colour and
     * filled with [fill] when one is given (MapOverlayContent fills only the TORVETRO kind), with
     * [content] inside the frame.
     */
    @Composable
    fun DrawnBox(elevation: Dp, frameWidth: Dp, modifier: Modifier = Modifier, fill: Color? = null, content: @Composable () -> Unit) {
        val frameColor = LocalContentColor.current
        Box(
            modifier
                .shadow(elevation)
                .then(if (fill != null) Modifier.background(fill) else Modifier)
                .border(frameWidth, frameColor)
                .padding(frameWidth),
        ) {
            content()
        }
    }

    /** [DrawnBox] in its compiled form for the Java lambdas (TextLambda2): sizes as raw Dp values, the content as a ComposableLambda. */
    @JvmStatic
    @JvmName("DrawnBox")
    @Suppress("UNCHECKED_CAST")
    fun drawnBoxCompiled(elevation: Float, frameWidth: Float, modifier: Modifier, fill: Color?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) { DrawnBox(Dp(elevation), Dp(frameWidth), modifier, fill, content as (@Composable () -> Unit)) }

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

    /**
     * The loaded page bitmap as a full-size background (PreviewLambda, BoxPaddingWrapper):
     * [image] is drawn scaled to cover the area, shifted by [offsetX] and [offsetY] pixels, and a
     * vertical black gradient whose strength is [elevation] (0..1) darkens it toward the bottom.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun BitmapGradientBackground(image: androidx.compose.ui.graphics.ImageBitmap, offsetX: Float, offsetY: Float, elevation: Float) {
        androidx.compose.foundation.Canvas(androidx.compose.ui.Modifier.fillMaxSize()) {
            val scale = maxOf(size.width / image.width, size.height / image.height)
            val w = (image.width * scale).toInt()
            val h = (image.height * scale).toInt()
            drawImage(
                image,
                dstOffset = androidx.compose.ui.unit.IntOffset(
                    ((size.width - w) / 2 + offsetX).toInt(),
                    ((size.height - h) / 2 + offsetY).toInt(),
                ),
                dstSize = androidx.compose.ui.unit.IntSize(w, h),
            )
            drawRect(
                androidx.compose.ui.graphics.Brush.verticalGradient(
                    listOf(
                        androidx.compose.ui.graphics.Color.Transparent,
                        androidx.compose.ui.graphics.Color.Black.copy(alpha = elevation.coerceIn(0f, 1f)),
                    ),
                ),
            )
        }
    }
}
