package app.torvetro.ui

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import app.climate.theme.AppIcons
import app.input.localize

/**
 * The camera section's permissions row ("kk.izinler"): a tap asks for the camera and, while audio is
 * recorded, the microphone - only those not granted yet (as PermissionAction mode 0 builds the request).
 * [colors] is the section's palette; the row draws in it through SettingsRow.
 */
@Composable
fun PermissionRequestCard(
    launcher: ActivityResultLauncher<Array<String>>,
    cameraGranted: Boolean,
    audioOk: Boolean,
    @Suppress("UNUSED_PARAMETER") colors: AppColors,
) {
    SettingsRow(localize("kk.izinler"), null, false, AppIcons.Warning, {
        launcher.launch(
            listOfNotNull(
                if (!cameraGranted) Manifest.permission.CAMERA else null,
                if (!audioOk) Manifest.permission.RECORD_AUDIO else null,
            ).toTypedArray()
        )
    }) { RowChevron() }
}
