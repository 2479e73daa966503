/*
 * A single-argument callback whose kind selects one of 29 cases or a fallback, each of which reads
 * or writes the shared state. Most cases return Unit, but kinds 8, 9, 11, 12 and 14 return an
 * object: a ScopeDisposable, the new SurfaceViewRenderer or a ModeSwitcher. Each cast assumes the
 * caller pairs the kind with a matching argument and state type, and throws otherwise.
 */
package app.dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.IntSize
import app.input.localize
import app.recording.CameraPermissionChoice
import app.ui2.ActionCallback
import app.widgets.ScopeDisposable
import app.torvetro.arac.byd.OkumaPlani
import app.torvetro.arac.gosterge.MirrorView
import app.torvetro.ui.ChoiceRow
import app.torvetro.ui.DrawerMenu
import app.torvetro.ui.HomeState
import app.torvetro.ui.ItemId
import app.torvetro.ui.ModeSwitcher
import app.torvetro.ui.ScopeHolder
import livekit.org.webrtc.SurfaceViewRenderer
import java.util.Locale

class KadranColors(
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val bounds = arg as Rect
                // When equal bounds arrive again, the state is left untouched.
                if (bounds != state.value) {
                    state.value = bounds
                }
            }
            1 -> {
                // Kinds 1 and 2 treat the state as a callback and pass it the element's bounding
                // box in root coordinates, clipped because clipBounds is true.
                val coordinates = arg as LayoutCoordinates
                (state.value as (Rect) -> Unit).invoke(
                    coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true),
                )
            }
            2 -> {
                val coordinates = arg as LayoutCoordinates
                (state.value as (Rect) -> Unit).invoke(
                    coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true),
                )
            }
            3 -> state.value = arg as Boolean
            // Kinds 4 to 6 each replace the CameraPermissionChoice with a copy that changes one
            // flag, so the other fields are kept.
            4 -> state.value =
                (state.value as CameraPermissionChoice).copy(cameraEnabled = arg as Boolean)
            5 -> state.value =
                (state.value as CameraPermissionChoice).copy(listenEnabled = arg as Boolean)
            6 -> state.value =
                (state.value as CameraPermissionChoice).copy(speakEnabled = arg as Boolean)
            7 -> state.value = arg as String
            8 -> return ScopeDisposable(state, 0)
            9 -> {
                // Kinds 9 and 12 create a renderer from the given Context, store it, and also
                // return it to the caller.
                val renderer = SurfaceViewRenderer(arg as Context)
                state.value = renderer
                return renderer
            }
            10 -> {
                // The text is uppercased with the root locale, so the result does not depend on
                // the device language, and at most 20 characters are kept; for example "abc"
                // becomes "ABC".
                val upperCase = (arg as String).uppercase(Locale.ROOT)
                state.value = upperCase.take(20)
            }
            11 -> return ScopeDisposable(state, 1)
            12 -> {
                val renderer = SurfaceViewRenderer(arg as Context)
                state.value = renderer
                return renderer
            }
            13 -> state.value = null
            14 -> {
                // Kind 14 marks the screen as resumed and passes the negation of the state, so a
                // true state reports false, before returning ModeSwitcher(1).
                HomeState.screenResumed.value = true
                OkumaPlani.setAnaEkranOnde(!(state.value as Boolean))
                return ModeSwitcher(1)
            }
            // Stores the element's top-left corner in root coordinates.
            15 -> state.value = (arg as LayoutCoordinates).localToRoot(Offset.Zero)
            16 -> state.value = arg as Boolean
            17 -> state.value = arg as Boolean
            18 -> state.value = arg as Int
            19 -> state.value = arg as Boolean
            20 -> state.value = arg as Boolean
            21 -> state.value = arg as Boolean
            // Kinds 22 and 23 keep only the width of the measured size.
            22 -> state.value = (arg as IntSize).width
            23 -> state.value = (arg as IntSize).width
            // Kind 24 hands the drawer's dispatcher a localized title and a composable lambda
            // built around the same state.
            24 -> (arg as DrawerMenu).dispatcher.invoke(
                localize("mp.ayar"),
                composableLambdaInstance(-756964146, true, ActionCallback(state, 1)),
            )
            25 -> state.value = arg as String
            // Appends to the list rather than replacing it, building a new list each time;
            // duplicates are not filtered.
            26 -> state.value = (state.value as List<Any?>) + ItemId((arg as ChoiceRow).id)
            27 -> {
                (arg as MirrorView).release()
                state.value = null
            }
            28 -> state.value = arg as Boolean
            else ->
                if ((state.value as Number).toInt() >= 0) {
                    ScopeHolder.flow.tryEmit(state.value)
                }
        }
        return Unit
    }
}
