package app.recording

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.climate.theme.renderMainScreen
import app.telemetry.Sl7Telemetry
import app.torvetro.arac.ui.MesajActivity
import app.torvetro.ui2.composeWith
import java.io.File
import androidx.compose.ui.text.drawText
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier

/** Merged facade of app screens; each member hands on to the function it stands for. */
object AppScreens {
    /** Set by StateResetAction kind 8 when it clears its state: a load has been asked for. */
    @JvmField
    @Volatile
    var isLoading: Boolean = false
    /** The app lock's state in short (ComposeDispatchLambda kind 16): locked or unlocked, with the owner account. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun renderItem(state: app.pinlock.LockState) {
        app.torvetro.ui2.ComponentUtils.listItem(
            title = app.input.localize(if (state.isOpen) "as.kilitliKucuk" else "as.kilitAcikKucuk"),
            subtitle = state.ownerAccount,
            showDivider = false,
        )
    }

    /** The point [radius] from [center] in the direction [angle] (radians, clockwise from the x axis on screen). */
    @JvmStatic
    fun polarOffset(center: androidx.compose.ui.geometry.Offset, angle: Double, radius: Float): androidx.compose.ui.geometry.Offset =
        androidx.compose.ui.geometry.Offset(
            center.x + radius * kotlin.math.cos(angle).toFloat(),
            center.y + radius * kotlin.math.sin(angle).toFloat(),
        )

    /** Draws [text] centred on [position] in [color], [textSizeSp] sp, [textLayout] font and [fontWeight]. */
    @JvmStatic
    fun renderLabel(
        color: androidx.compose.ui.graphics.Color,
        textStyle: androidx.compose.ui.text.TextMeasurer,
        textLayout: androidx.compose.ui.text.font.FontFamily,
        scope: androidx.compose.ui.graphics.drawscope.DrawScope,
        text: String,
        position: androidx.compose.ui.geometry.Offset,
        textSizeSp: Float,
        fontWeight: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
    ) {
        val layout = textStyle.measure(
            text,
            androidx.compose.ui.text.TextStyle(
                color = color,
                fontSize = androidx.compose.ui.unit.TextUnit(textSizeSp, androidx.compose.ui.unit.TextUnitType.Sp),
                fontFamily = textLayout,
                fontWeight = fontWeight,
            ),
        )
        with(scope) {
            drawText(
                layout,
                topLeft = androidx.compose.ui.geometry.Offset(
                    position.x - layout.size.width / 2f,
                    position.y - layout.size.height / 2f,
                ),
            )
        }
    }

    /** The app's main screen ([renderMainScreen]), shown once the licence is active. */
    @JvmStatic
    fun ShowCodeScreen(changed: Int, composer: Composer) = composeWith(composer) { renderMainScreen() }

    /**
     * A DiLink 5 unit whose qcarcam (AIS) client library is present, so the SL7 mosaic camera can
     * be opened.
     */
    @JvmStatic
    fun isDilink5Device(context: Context): Boolean =
        Sl7Telemetry.isDilink5() &&
            listOf("/vendor/lib64/libais_client.so", "/system/lib64/libais_client.so").any { File(it).exists() }

    /** Shows [text] (received at [shownAtMs]) on the full message screen, as the automation's "ekranMesaji" step does. */
    @JvmStatic
    fun openMessageActivity(context: Context, shownAtMs: Long, text: String?) {
        context.startActivity(
            Intent(context, MesajActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("metin", text)
                .putExtra("zaman", shownAtMs),
        )
    }

    /** Compose's [Dialog] under the name the camera panel calls it: [content] in its own window, closed through [onDismiss]. */
    @Composable
    fun ComposeInHostView(onDismiss: () -> Unit, properties: DialogProperties, content: @Composable () -> Unit) =
        Dialog(onDismiss, properties, content)

    /** The recording storage page of the wide panel (SizedContentLambda mode 0); see [CleanupScreenContent]. */
    @JvmStatic
    @Composable
    fun CleanupScreen(modifier: androidx.compose.ui.Modifier) {
        CleanupScreenContent(modifier)
    }

    /**
     * [label], then [value] in [color] (white by default), on one line (PanelActionLambda's other kind): the
     * label dimmed, the value in medium weight.
     */
    @JvmStatic
    @Composable
    @JvmName("renderLabeledText")
    fun renderLabeledText(label: String, value: String, color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.White) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Text(
                label,
                color = color.copy(alpha = color.alpha * 0.7f),
                fontSize = androidx.compose.ui.unit.TextUnit(13f, androidx.compose.ui.unit.TextUnitType.Sp),
                maxLines = 1,
            )
            androidx.compose.foundation.layout.Spacer(Modifier.width(androidx.compose.ui.unit.Dp(6f)))
            androidx.compose.material3.Text(
                value,
                color = color,
                fontSize = androidx.compose.ui.unit.TextUnit(14f, androidx.compose.ui.unit.TextUnitType.Sp),
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                maxLines = 1,
            )
        }
    }

    /** [CleanupScreen] in the compiled form the camera panel's car-recorder tab calls it by (modifier, composer, changed). */
    @JvmStatic
    fun LoadingPanel(modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) { CleanupScreenContent(modifier) }
}
