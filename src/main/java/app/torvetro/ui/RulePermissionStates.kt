package app.torvetro.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import app.automation.AutomationRule
import app.consumption.ui.BydScreens

/**
 * Re-reads the permissions an automation rule needs into the three states its editor shows
 * (as app.ui2.refreshPermissionStates does for camera / microphone / overlay): location, background
 * location (both only for location-based rules) and Bluetooth (only for phone-based rules). A
 * permission the rule does not need reads as available. [granted] is the answer of the request
 * that just returned; the states come from the system either way.
 */
fun ComposeScreens.checkPermissionState(
    context: Context,
    locationAvailable: MutableState<Boolean>,
    backgroundAvailable: MutableState<Boolean>,
    bluetoothAvailable: MutableState<Boolean>,
    rule: AutomationRule,
    granted: Boolean,
) {
    fun has(permission: String) = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    val location = rule.isLocationBased()
    locationAvailable.value = !location || has("android.permission.ACCESS_FINE_LOCATION")
    backgroundAvailable.value = !location || Build.VERSION.SDK_INT < 29 || has("android.permission.ACCESS_BACKGROUND_LOCATION")
    bluetoothAvailable.value = !rule.isPhoneBased() || Build.VERSION.SDK_INT < 31 || has("android.permission.BLUETOOTH_CONNECT")
}

/** Same refresh as [checkPermissionState], done only when the request was granted. */
fun BydScreens.refreshStateIfAllowed(
    context: Context,
    locationAvailable: MutableState<Boolean>,
    backgroundAvailable: MutableState<Boolean>,
    bluetoothAvailable: MutableState<Boolean>,
    rule: AutomationRule,
    granted: Boolean,
) {
    if (granted) ComposeScreens.checkPermissionState(context, locationAvailable, backgroundAvailable, bluetoothAvailable, rule, granted)
}
