/*
 * Steps through permission requests for the required ConnectionStatus set while busy is shown.
 * MathUtils here is an import alias for PermissionSteps. The flow first builds and collects a list
 * from the three flags, then checks the overlay and ARAC steps in order. While each step runs,
 * permissionState names it. At the end every flag is reset.
 */
package app.screens

import android.content.Context
import android.provider.Settings
import app.effects.PermissionFlowSource
import androidx.compose.runtime.MutableState
import app.screens.PermissionSteps as MathUtils
import app.torvetro.arac.gosterge.GaugeAssistController
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class PermissionCheckFlow(
    private val requiredPermissions: Set<ConnectionStatus>,
    private val context: Context,
    private val busyState: MutableState<Boolean>,
    private val stateA: MutableState<Boolean>,
    private val stateB: MutableState<Boolean>,
    private val stateC: MutableState<Boolean>,
    private val flowSource: PermissionFlowSource,
    private val flowCollector: MutableState<Boolean>,
    private val permissionState: MutableState<ConnectionStatus?>,
    private val overlayState: MutableState<String?>,
    private val lifecycleOwner: LifecycleOwner,
    private val stateD: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busyState.value = true
        val list = MathUtils.buildPermissionList(stateA, stateB, stateC, requiredPermissions)
        MathUtils.collectPermissions(flowSource, flowCollector, list)
        // Asks for overlay only when required and Settings.canDrawOverlays reports it missing.
        if (ConnectionStatus.USTTE in requiredPermissions && !Settings.canDrawOverlays(context)) {
            permissionState.value = ConnectionStatus.USTTE
            MathUtils.showOverlayPermission(context, overlayState, lifecycleOwner, stateA, stateB, stateC, stateD) }
        // ARAC is checked only when required and the gauge helper reports no connection.
        if (ConnectionStatus.ARAC in requiredPermissions && !GaugeAssistController.helperStateFlow.value.connected) {
            permissionState.value = ConnectionStatus.ARAC
            MathUtils.checkAracPermission() }
        // Clearing permissionState and busy before resetting the flags marks the flow as finished
        // for observers.
        permissionState.value = null
        busyState.value = false
        MathUtils.resetPermissionStates(stateA, stateB, stateC, stateD, context) }
}
