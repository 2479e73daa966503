package app.climate.ui

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Closes the bar's open popup before an app is launched from it (LicenseCheckLambda kind 0): the
 * popup window is removed, no popup is marked open and the bar is no longer drawn as pending, as
 * MenuActions.handleCameraState does on its way to a new popup.
 */
internal fun prepareLaunch(
    popupViewRef: Ref.ObjectRef<Any?>,
    popupOwnerRef: Ref.ObjectRef<Any?>,
    holder: UiStateHolder,
    openRef: Ref.IntRef,
    wmRef: Ref.ObjectRef<Any?>,
) {
    OverlayController.removeOverlay(popupViewRef, popupOwnerRef, wmRef)
    openRef.element = 0
    holder.pending.value = false
}

/** Opens the car's climate app; false when none could be started ("ae.uygulamaYok"). */
internal fun hasMatchingApp(context: Context): Boolean = ClimateShortcuts.openAirConditioning(context)
