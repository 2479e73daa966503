package components

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.climate.theme.TextStyles2
import app.climate.theme.text
import app.input.localize
import app.torvetro.ui.LocalAppColors

/**
 * Asks for the "install unknown apps" permission an update needs: explains it and opens the
 * app's page in system settings. [onDismiss] closes it.
 */
@Composable
fun PermissionDialog(onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    SettingsDialog(localize("gn.baslik"), onDismiss) {
        Text(localize("gn.izin"), style = TextStyles2.label.copy(color = colors.text))
        androidx.compose.material3.TextButton(onClick = {
            runCatching {
                context.startActivity(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            onDismiss()
        }) {
            Text(localize("bs.izinVer"), style = TextStyles2.label.copy(color = colors.text))
        }
    }
}
