package app.settings

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.climate.theme.ScreenState
import app.input.localize

/**
 * The body of a settings sheet on [screen]'s panel ([kind] picks it). Kind 1, connection mode 3 (the
 * link kept while the car is off): the vehicle connection permission ("ks.arac") with its explanation
 * and a button that opens the app's system settings page to grant it, closing the sheet.
 */
fun SheetContent(screen: ScreenState, kind: Int): @Composable ColumnScope.() -> Unit = {
    val context = LocalContext.current
    Text(localize("ks.arac"))
    Text(localize("ks.aracAlt"))
    TextButton({
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        screen.panel.onClose()
    }) {
        Text(localize("ks.izinVer"))
    }
}
