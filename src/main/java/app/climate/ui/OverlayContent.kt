/*
 * Composes the overlay window's body. Mode 0 shows TripSummary for the trip held in visibleState.
 * Any other mode first provides a KartStyles.kartStyle colour scheme through a composition local
 * and then renders the same content in mode 0.
 */
package app.climate.ui

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import app.lazy.AppUtils
import app.transfer.DispatchTask
import app.trip.Trip
import app.torvetro.ui.ActionHelper
import app.torvetro.ui.KartStyles
import app.torvetro.ui2.ThemeManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class OverlayContent(
    val visibleState: MutableState<Trip?>,
    val sampleState: MutableState<Boolean>,
    val overlayRef: Ref.ObjectRef<View?>,
    val lastShownRef: Ref.ObjectRef<LifecycleHost?>,
    val cs: CoroutineScope,
    val wmRef: Ref.ObjectRef<WindowManager?>,
    val context: Context,
    val mode: Int,
) {

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // If visibleState holds no trip, nothing is composed. The Boolean from sampleState
                // is handed to TripSummary as it is.
                visibleState.value?.let {
                    AppUtils.TripSummary(
                        it,
                        OverlayCallback(overlayRef, lastShownRef, cs, wmRef, 3),
                        DispatchTask(
                            context,
                            overlayRef,
                            lastShownRef,
                            cs,
                            wmRef
                        ),
                        sampleState.value,
                        false,
                    )
                }
            }

            else -> {
                // Gece/gündüz durumuna göre renk şemasını sağla, içeriği mod 0 ile çiz.
                CompositionLocalProvider(
                    KartStyles.kartStyle provides ActionHelper.colorScheme(
                        ThemeManager.lightFlow.value
                    )
                ) {
                    // A new mode-0 instance built from the same states runs inside the provider,
                    // so the summary sees the scheme picked from ThemeManager.lightFlow's current
                    // value. The recursion stops because mode 0 never takes this branch.
                    OverlayContent(
                        visibleState,
                        sampleState,
                        overlayRef,
                        lastShownRef,
                        cs,
                        wmRef,
                        context,
                        0
                    )()
                }
            }
        }
    }
}
