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

/** Merged facade of app screens; each member hands on to the function it stands for. */
object AppScreens {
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
}
