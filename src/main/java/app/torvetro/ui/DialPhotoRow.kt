package app.torvetro.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.actions.LayoutMath
import app.climate.theme.textMuted
import app.input.localize

// Written: the dial photo row of the GOSTERGE page.

/**
 * The dial photo ("tkf.baslik"): the button "tkf.dosya" opens the document picker for an image (PickImageAction,
 * "tkf.seciciYok" when the car has none); the picked picture is stored as the dial photo, which the dial's photo
 * window reads (PhotoPickerCallback's dial-photo form, saveDialPhoto). The message of the last pick shows under it.
 */
@Composable
fun DialPhotoRow(context: Context) {
    val scope = rememberCoroutineScope()
    val pending = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val version = remember { mutableIntStateOf(0) }
    val onPicked = remember(context) { PhotoPickerCallback(scope, pending, context, message, version) }
    // A cancelled picker brings no Uri.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> if (uri != null) onPicked(uri) }
    StatTile(localize("tkf.baslik"), localize("tkf.aciklama"))
    showSettingRow(localize("tkf.dosya"), onClick = PickImageAction(launcher, message))
    message.value?.let {
        Text(it, Modifier.padding(start = LayoutMath.scale(1.5f, 24), end = LayoutMath.scale(1.5f, 24), bottom = LayoutMath.scale(1.5f, 20)), style = textStyle(17).copy(color = LocalAppColors.current.textMuted))
    }
}
