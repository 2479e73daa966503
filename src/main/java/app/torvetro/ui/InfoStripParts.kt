package app.torvetro.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.warning
import app.input.localize
import app.trip.AppPreferences
import app.ui2.InfoStrip
import settings.SwitchRow

/**
 * The info strip card ("bs.baslik"): the on/off switch (stored as "bilgiSeridiAcik", the strip shown or
 * hidden at once) and, while it is on without the overlay permission, the note and the button opening it.
 */
@Composable
fun InfoStripContent(
    prefs: AppPreferences,
    context: Context,
    enabled: MutableState<Boolean>,
    canDraw: MutableState<Boolean>,
) {
    val colors = LocalAppColors.current
    SwitchRow(localize("bs.baslik"), localize("bs.aciklama"), enabled.value) { on ->
        @Suppress("UNCHECKED_CAST")
        SettingsToggleHandler(prefs, enabled as MutableState<Any?>, 5)(on)
        InfoStrip.refresh(context)
    }
    if (enabled.value && !canDraw.value) {
        Text(
            localize("bs.izin"),
            Modifier.padding(top = (8 / 1.5f).dp),
            style = textStyle(17).copy(color = colors.warning),
        )
        ActionButton(text = localize("bs.izinVer"), modifier = Modifier.padding(top = (12 / 1.5f).dp), onClick = {
            runCatching {
                context.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        })
    }
}

/** The strip's items as chips, numbered in the order picked (ChipRowContent's chip form). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.InfoStripChips(prefs: AppPreferences, selection: MutableState<List<String>>) {
    ChipRowContent(1, prefs, selection)
}
