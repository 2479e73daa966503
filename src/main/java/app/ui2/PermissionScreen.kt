/*
 * Renders one of two layouts, chosen by the mode that each public constructor fixes. Mode 0 is a
 * scrolling list of switches and availability notes. Mode 1 is a fixed-size card with a header and
 * a ProfileScaffold. The private constructor stores both variants in shared fields, so
 * permissionState and onClose hold different types per mode and are cast back inside invoke. The
 * availability flags are only read in this file. onRequest is set true by renderPermissionRow on
 * any switch change, and mode 0 uses it to decide whether to show the denial hint.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.ButtonWithText
import app.recording.CameraPermissionChoice
import common.ProfileScaffold
import consent.ConsentStore
import app.input.localize
import profile.ProfileSettings
import theme.LocalAppTheme
import common.bodyStyle
import theme.cornerRadius
import common.titleStyle

/**
 * Shared by two screens: mode 0 shows the camera and microphone settings,
 * mode 1 shows the profile dialog.
 */
class PermissionScreen private constructor(
    private val mode: Int,
    private val context: Context,
    private val permissionState: MutableState<*>,
    private val onRequest: MutableState<Boolean>,
    private val cameraAvailable: MutableState<Boolean>,
    private val micAvailable: MutableState<Boolean>,
    private val overlayAvailable: MutableState<Boolean>,
    private val onClose: Any,
) {
    /**
     * settingsError takes the onClose slot; invoke casts it back to MutableState<Boolean>, passes
     * it to both settings-opening helpers and reads it to show the error text.
     */
    constructor(
        context: Context,
        permissionState: MutableState<CameraPermissionChoice>,
        onRequest: MutableState<Boolean>,
        cameraAvailable: MutableState<Boolean>,
        micAvailable: MutableState<Boolean>,
        overlayAvailable: MutableState<Boolean>,
        settingsError: MutableState<Boolean>,
    ) : this(0, context, permissionState, onRequest, cameraAvailable, micAvailable, overlayAvailable, settingsError)

    /**
     * profileState fills the permissionState slot and onClose is stored as Any; invoke casts them
     * back to ProfileSettings and () -> Unit.
     */
    constructor(
        context: Context,
        onClose: () -> Unit,
        profileState: MutableState<ProfileSettings>,
        onRequest: MutableState<Boolean>,
        cameraAvailable: MutableState<Boolean>,
        micAvailable: MutableState<Boolean>,
        overlayAvailable: MutableState<Boolean>,
    ) : this(1, context, profileState, onRequest, cameraAvailable, micAvailable, overlayAvailable, onClose)

    /**
     * The unchecked casts hold because each public constructor sets mode together with arguments
     * of the matching types.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        if (mode == 0) {
            val settingsState = permissionState as MutableState<CameraPermissionChoice>
            val settingsError = onClose as MutableState<Boolean>
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(localize("ki.not"))
                // Each handler writes a copy of the current choice with one flag changed, reading
                // settingsState.value at call time, so the other flags keep their latest values.
                renderPermissionRow(
                    onRequest,
                    localize("ki.kamera"),
                    settingsState.value.cameraEnabled,
                    remember { { enabled: Boolean -> settingsState.value = settingsState.value.copy(cameraEnabled = enabled) } },
                )
                renderPermissionRow(
                    onRequest,
                    localize("us.dinle"),
                    settingsState.value.listenEnabled,
                    remember { { enabled: Boolean -> settingsState.value = settingsState.value.copy(listenEnabled = enabled) } },
                )
                renderPermissionRow(
                    onRequest,
                    localize("us.konus"),
                    settingsState.value.speakEnabled,
                    remember { { enabled: Boolean -> settingsState.value = settingsState.value.copy(speakEnabled = enabled) } },
                )
                Text(localize("ki.sesNotu"), style = MaterialTheme.typography.bodySmall)
                // These lines read the availability states during composition, so a change to any
                // of them from elsewhere redraws the text.
                Text(localize(if (cameraAvailable.value) "ki.kameraVar" else "ki.kameraYok"))
                Text(localize(if (micAvailable.value) "ki.mikrofonVar" else "ki.mikrofonYok"))
                Text(
                    localize(if (overlayAvailable.value) "ki.ustteVar" else "ki.ustteNotu"),
                    style = MaterialTheme.typography.bodySmall,
                )
                // The overlay settings button is shown only while overlay access is not available.
                if (!overlayAvailable.value) {
                    OutlinedButton(onClick = remember(context) { { openOverlaySettings(context, settingsError) } }) {
                        OverlaySettingsLabel()
                    }
                }
                // A switch was changed, but the system did not grant what it asks for
                if (onRequest.value &&
                    (settingsState.value.cameraEnabled && !cameraAvailable.value ||
                        settingsState.value.listenEnabled && !micAvailable.value)
                ) {
                    // Example: the user toggled a switch, the camera switch is on and
                    // cameraAvailable is false, so this text and the app-settings button appear.
                    // If no switch has been touched, nothing shows. The speak switch plays no part
                    // in this check.
                    Text(localize("ki.ret"))
                    TextButton(onClick = remember(context) { { openAppSettings(context, settingsError) } }) {
                        AppSettingsLabel()
                    }
                }
                // No code in this file sets settingsError back to false, so once it is set the
                // text stays.
                if (settingsError.value) Text(localize("cs.ayarHata"))
            }
        } else {
            // Clipping and border share one shape, so the background and outline corners of the
            // 1180 by 600 dp card match.
            val shape = RoundedCornerShape(cornerRadius())
            Column(
                Modifier
                    .width(1180.dp)
                    .height(600.dp)
                    .clip(shape)
                    .background(LocalAppTheme.current.colors.surface)
                    .border(1.dp, LocalAppTheme.current.colors.outline, shape)
                    .padding(horizontal = 28.dp, vertical = 22.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(localize("pp.baslik"), style = titleStyle())
                        Text(
                            localize("pp.aciklama"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = bodyStyle(),
                        )
                    }
                    // Collecting the consent flow recomposes this row when it changes, so the
                    // withdraw button appears or disappears with the stored consent.
                    val consentGiven = ConsentStore.consentGiven.collectAsState()
                    if (consentGiven.value) {
                        ButtonWithText(
                            localize("pp.geriAl"),
                            Modifier.padding(end = 10.dp),
                            remember(context) { { ConsentStore.withdraw(context) } },
                        )
                    }
                    // The close button is always shown; the cast restores the () -> Unit stored by
                    // the mode 1 constructor.
                    ButtonWithText(localize("genel.kapat"), Modifier, onClose as () -> Unit)
                }
                // The profile settings are read from state during composition, so the scaffold
                // receives the current value on every recomposition.
                ProfileScaffold(
                    "profil",
                    permissionState.value as ProfileSettings, localize("pp.surusUyarisi"),
                ) {
                    ProfileDrivingContent(onRequest, context, cameraAvailable, micAvailable, overlayAvailable)
                }
            }
        }
    }
}

/** A labelled switch; any change marks [state] as touched by the user. */
@Composable
fun renderPermissionRow(
    state: MutableState<Boolean>,
    label: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        // The remembered handler keeps the first onChange and state passed in; callers pass
        // remembered lambdas, so these stay the same across recompositions.
        Switch(
            checked = checked,
            onCheckedChange = remember {
                { enabled: Boolean ->
                    onChange(enabled)
                    // Set after onChange for both on and off changes, so any toggle counts as a
                    // request; it is never reset here.
                    state.value = true
                }
            },
        )
    }
}
