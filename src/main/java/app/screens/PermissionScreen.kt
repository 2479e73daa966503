package app.screens

import H.K1_2
import K.W_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import L2.n7
import L2.z7
import android.content.Context
import app.torvetro.arac.byd.ComposeSupport
import app.torvetro.arac.gosterge.VehicleConnectionState
import app.climate.theme.j0_2
import s.h0_2
import s.l0_2
import androidx.compose.runtime.Composer

class PermissionScreen(
    @JvmField val grantedPermissions: Set<PermissionType>,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val launcher: androidx.activity.compose.ManagedActivityResultLauncher,
    @JvmField val context: Context,
    @JvmField val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    @JvmField val showVehicle: Boolean,
    @JvmField val showSettings: Boolean,
    @JvmField val typography: j0_2,
    @JvmField val navigator: S2.A_2,
    @JvmField val requiredPermissions: Set<PermissionType>,
    @JvmField val cameraBlocked: MutableState<Boolean>,
    @JvmField val onResult: MutableState<*>,
    @JvmField val onDenied: MutableState<*>,
    @JvmField val onGranted: MutableState<*>,
    @JvmField val onRetry: MutableState<*>,
    @JvmField val selectedPermission: MutableState<PermissionType?>,
    @JvmField val statusState: MutableState<String?>,
    @JvmField val onOpenSettings: MutableState<*>,
    @JvmField val vehicleState: MutableState<VehicleConnectionState>,
    @JvmField val errorState: MutableState<String?>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        o1 as androidx.compose.foundation.layout.ColumnScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // Skip when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column layout node
            val horizontalAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
            val modifier = androidx.compose.ui.Modifier
            val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, horizontalAlignment, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: androidx.compose.ui.Modifier = W.a_2.d(composer, modifier)
            val nodeFactory: kotlin.Function0<*> = u0.j_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, u0.j_2.f, measurePolicy)
            K.d_2.c0(composer, u0.j_2.e, localMap)
            val setCompositeKeyHash = u0.j_2.g
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeSupport.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            K.d_2.c0(composer, u0.j_2.d, materialized)
            val title = app.input.localize("ks.izinler")
            val titleStyle = D0.L_2.a(c3.l0_2.h, typography.i, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            K1_2.b(
                title, with(s.l0_2.a) { modifier.weight(1.0f, true) }, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 0, 0, 65532
            )
            // This is true when every required permission is in the granted set. An empty
            // requiredPermissions also makes it true, so the done text shows and the request-all
            // action is never built.
            val allGranted = grantedPermissions.containsAll(requiredPermissions)
            val empty: Any = Composer.Empty
            if (allGranted) {
                composer.startReplaceGroup(47982386)
                K1_2.b(
                    app.input.localize("ks.hepsiTamam"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, D0.L_2.a(c3.l0_2.h, typography.m, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    composer, 0, 0, 65534
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1487557725)
                val requestAllText = app.input.localize("ks.hepsiniIste")
                val requestAllStyle = D0.L_2.a(c3.l0_2.f, typography.j, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                // 12 / 1.5 gives 8.0 as the y.e_2.a value. The settings button below uses the same
                // figure.
                val requestAllModifier: androidx.compose.ui.Modifier = z7.w0(modifier, y.e_2.a(12.toFloat() / 1.5f))
                // The request-all button is enabled only while cameraBlocked is false. The same
                // flag also marks every row below as busy, not just the camera row.
                val requestAllEnabled = !z7.F(cameraBlocked)
                composer.startReplaceGroup(47990616)
                // The request-all action is rebuilt when any of these checks reports true or the
                // stored value is the empty marker. Otherwise the instance returned by N() is
                // reused.
                val requestAllInvalid = composer.changedInstance(scope) or composer.changedInstance(launcher) or composer.changed(requiredPermissions) or
                    composer.changedInstance(context) or composer.changedInstance(lifecycleOwner)
                var requestAll = composer.rememberedValue()
                if (requestAllInvalid || requestAll === empty) {
                    requestAll = RequestAllPermissionsAction(
                        scope, cameraBlocked, requiredPermissions, context, onResult, onDenied, onGranted, launcher,
                        onRetry, selectedPermission, statusState, lifecycleOwner, onOpenSettings
                    )
                    composer.updateRememberedValue(requestAll)
                }
                val onRequestAll = requestAll as Function0<*>
                composer.endReplaceGroup()
                K1_2.b(
                    requestAllText,
                    A2.m_2.D(1.5f, 8, androidx.compose.foundation.a_2.f(requestAllModifier, requestAllEnabled, null, null, onRequestAll, 6)),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, requestAllStyle, composer, 0, 0, 65532
                )
                // This pairs with Y(1487557725). The allGranted branch closes its own Y at 83, so
                // both paths make the same number of Y and q calls.
                composer.endReplaceGroup()
            }
            composer.endNode()

            // Camera
            val cameraIcon: androidx.compose.ui.graphics.vector.ImageVector = app.climate.theme.K_2.y()
            val cameraTitle = app.input.localize("ks.kamera")
            val cameraSubtitle = app.input.localize("ks.kameraAlt")
            val camera = PermissionType.KAMERA
            val granted = grantedPermissions
            val cameraGranted = granted.contains(camera)
            val cameraSelected = selectedPermission.value == camera
            val cameraBusy = z7.F(cameraBlocked)
            composer.startReplaceGroup(-1946280224)
            // The per-row actions do not depend on requiredPermissions, so a change to that set
            // keeps the stored row actions.
            val cameraInvalid = composer.changedInstance(scope) or composer.changedInstance(launcher) or composer.changedInstance(context) or composer.changedInstance(lifecycleOwner)
            var cameraClick = composer.rememberedValue()
            if (cameraInvalid || cameraClick === empty) {
                // The trailing index is the only argument that differs between rows: 0 camera, 1
                // microphone, 2 location, 3 overlay, 4 vehicle.
                cameraClick = RequestPermissionAction(
                    scope, cameraBlocked, selectedPermission, onResult, onDenied, onGranted, launcher, onRetry, context,
                    statusState, lifecycleOwner, onOpenSettings, 0
                )
                composer.updateRememberedValue(cameraClick)
            }
            val onCameraClick = cameraClick as Function0<*>
            composer.endReplaceGroup()
            z7.t(cameraIcon, cameraTitle, cameraSubtitle, cameraGranted, cameraSelected, cameraBusy, null, false, null, onCameraClick, composer, 0, 448)

            // Microphone
            val microphoneIcon = app.climate.theme.K_2.b.value as androidx.compose.ui.graphics.vector.ImageVector
            val microphoneTitle = app.input.localize("ks.mikrofon")
            val microphoneSubtitle = app.input.localize("ks.mikrofonAlt")
            val microphone = PermissionType.MIKROFON
            val microphoneGranted = granted.contains(microphone)
            val microphoneSelected = selectedPermission.value == microphone
            val microphoneBusy = cameraBlocked.value
            composer.startReplaceGroup(-1946274846)
            val microphoneInvalid = composer.changedInstance(scope) or composer.changedInstance(launcher) or composer.changedInstance(context) or composer.changedInstance(lifecycleOwner)
            var microphoneClick = composer.rememberedValue()
            if (microphoneInvalid || microphoneClick === empty) {
                microphoneClick = RequestPermissionAction(
                    scope, cameraBlocked, selectedPermission, onResult, onDenied, onGranted, launcher, onRetry, context,
                    statusState, lifecycleOwner, onOpenSettings, 1
                )
                composer.updateRememberedValue(microphoneClick)
            }
            val onMicrophoneClick = microphoneClick as Function0<*>
            composer.endReplaceGroup()
            z7.t(microphoneIcon, microphoneTitle, microphoneSubtitle, microphoneGranted, microphoneSelected, microphoneBusy, null, false, null, onMicrophoneClick, composer, 0, 448)

            // Location
            val locationIcon: androidx.compose.ui.graphics.vector.ImageVector = app.climate.theme.K_2.E()
            val locationTitle = app.input.localize("ks.konum")
            val locationSubtitle = app.input.localize("ks.konumAlt")
            val location = PermissionType.KONUM
            val locationGranted = granted.contains(location)
            val locationSelected = selectedPermission.value == location
            val locationBusy = cameraBlocked.value
            composer.startReplaceGroup(-1946269889)
            val locationInvalid = composer.changedInstance(scope) or composer.changedInstance(launcher) or composer.changedInstance(context) or composer.changedInstance(lifecycleOwner)
            var locationClick = composer.rememberedValue()
            if (locationInvalid || locationClick === empty) {
                locationClick = RequestPermissionAction(
                    scope, cameraBlocked, selectedPermission, onResult, onDenied, onGranted, launcher, onRetry, context,
                    statusState, lifecycleOwner, onOpenSettings, 2
                )
                composer.updateRememberedValue(locationClick)
            }
            val onLocationClick = locationClick as Function0<*>
            composer.endReplaceGroup()
            z7.t(locationIcon, locationTitle, locationSubtitle, locationGranted, locationSelected, locationBusy, null, false, null, onLocationClick, composer, 0, 448)

            // Draw-on-top permission
            val currentSelection = selectedPermission.value
            val overlay = PermissionType.USTTE
            val overlaySelected = currentSelection == overlay
            // Offer to reopen when a status was reported but the permission is still missing
            val overlayReopen = statusState.value != null && !granted.contains(overlay) && !overlaySelected
            val overlayIcon = app.climate.theme.K_2.N.value as androidx.compose.ui.graphics.vector.ImageVector
            val overlayTitle = app.input.localize("ks.ustte")
            // Order matters here. Granted wins over selection, selection wins over the reported
            // status, and any status other than the two listed values falls back to the normal
            // subtitle. For example, status "verilmedi" with the overlay already granted still
            // shows ks.ustteAlt.
            val overlaySubtitle = when {
                granted.contains(overlay) -> app.input.localize("ks.ustteAlt")
                overlaySelected -> app.input.localize("ks.ustteYonerge")
                statusState.value == "acilmadi" -> app.input.localize("ks.ustteAcilmadi")
                statusState.value == "verilmedi" -> app.input.localize("ks.ustteVerilmedi")
                else -> app.input.localize("ks.ustteAlt")
            }
            val overlayGranted = granted.contains(overlay)
            val overlayBusy = cameraBlocked.value
            val overlayWaitText = app.input.localize("ks.ustteBekle")
            // The wait text shows both while the overlay row is selected and while a reopen is
            // offered. reopenText stays null unless overlayReopen is true.
            val overlayWaiting = overlaySelected || overlayReopen
            val reopenText = if (overlayReopen) app.input.localize("ks.yenidenAc") else null
            composer.startReplaceGroup(-1946241921)
            val overlayInvalid = composer.changedInstance(scope) or composer.changedInstance(launcher) or composer.changedInstance(context) or composer.changedInstance(lifecycleOwner)
            var overlayClick = composer.rememberedValue()
            if (overlayInvalid || overlayClick === empty) {
                overlayClick = RequestPermissionAction(
                    scope, cameraBlocked, selectedPermission, onResult, onDenied, onGranted, launcher, onRetry, context,
                    statusState, lifecycleOwner, onOpenSettings, 3
                )
                composer.updateRememberedValue(overlayClick)
            }
            val onOverlayClick = overlayClick as Function0<*>
            composer.endReplaceGroup()
            z7.t(overlayIcon, overlayTitle, overlaySubtitle, overlayGranted, overlaySelected, overlayBusy, overlayWaitText, overlayWaiting, reopenText, onOverlayClick, composer, 0, 0)

            // Vehicle
            composer.startReplaceGroup(-1946240439)
            if (showVehicle) {
                val vehicleIcon: androidx.compose.ui.graphics.vector.ImageVector = app.climate.theme.K_2.g()
                val vehicleTitle = app.input.localize("ks.arac")
                val vehicleSubtitle = app.input.localize("ks.aracAlt")
                val vehicle = PermissionType.ARAC
                val vehicleGranted = granted.contains(vehicle)
                // The row shows as selected while a connection is in progress, even when
                // selectedPermission points at another row.
                val vehicleSelected = selectedPermission.value == vehicle || vehicleState.value.connecting
                val vehicleBusy = cameraBlocked.value
                val connectingText = app.input.localize("yh.baglaniyor")
                composer.startReplaceGroup(-1946234146)
                val vehicleInvalid = composer.changedInstance(scope) or composer.changedInstance(launcher) or composer.changedInstance(context) or composer.changedInstance(lifecycleOwner)
                var vehicleClick = composer.rememberedValue()
                if (vehicleInvalid || vehicleClick === empty) {
                    vehicleClick = RequestPermissionAction(
                        scope, cameraBlocked, selectedPermission, onResult, onDenied, onGranted, launcher, onRetry, context,
                        statusState, lifecycleOwner, onOpenSettings, 4
                    )
                    composer.updateRememberedValue(vehicleClick)
                }
                val onVehicleClick = vehicleClick as Function0<*>
                composer.endReplaceGroup()
                z7.t(vehicleIcon, vehicleTitle, vehicleSubtitle, vehicleGranted, vehicleSelected, vehicleBusy, connectingText, false, null, onVehicleClick, composer, 0, 384)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1946232249)
            // The settings link appears only when both flags are on and there is no connection
            // yet. The status text inside it is limited further, to the connecting state or a set
            // error.
            if (showVehicle && showSettings && !vehicleState.value.connected) {
                n7.G(0, composer)
                composer.startReplaceGroup(-1946228579)
                if (vehicleState.value.connecting || errorState.value != null) {
                    K1_2.b(
                        vehicleState.value.statusText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null,
                        D0.L_2.a(c3.l0_2.g, typography.i, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534
                    )
                }
                composer.endReplaceGroup()
                val settingsText = app.input.localize("yh.sl7Ayarlar")
                val settingsStyle = D0.L_2.a(c3.l0_2.f, typography.j, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                val settingsModifier: androidx.compose.ui.Modifier = z7.w0(modifier, y.e_2.a(12.toFloat() / 1.5f))
                val settingsEnabled = !cameraBlocked.value
                composer.startReplaceGroup(-1946217189)
                // This action depends only on context and navigator. The permission callbacks and
                // cameraBlocked do not cause it to be rebuilt.
                val settingsInvalid = composer.changedInstance(context) or composer.changedInstance(navigator)
                var settingsClick = composer.rememberedValue()
                if (settingsInvalid || settingsClick === empty) {
                    settingsClick = ContextNavigatorAction(context, 1, navigator)
                    composer.updateRememberedValue(settingsClick)
                }
                val onSettingsClick = settingsClick as Function0<*>
                composer.endReplaceGroup()
                K1_2.b(
                    settingsText,
                    A2.m_2.D(1.5f, 8, androidx.compose.foundation.a_2.f(settingsModifier, settingsEnabled, null, null, onSettingsClick, 6)),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, settingsStyle, composer, 0, 0, 65532
                )
            }
            composer.endReplaceGroup()
            // The error line does not depend on showSettings. It is hidden while cameraBlocked is
            // true, even when an error is set.
            if (showVehicle && !vehicleState.value.connected && !cameraBlocked.value) {
                z7.c(errorState.value, c3.l0_2.g, typography.p, null, composer, 48, 8)
            }
        }
        return Unit
    }
}
