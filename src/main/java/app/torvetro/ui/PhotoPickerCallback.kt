/*
 * Handles a picked image Uri by clearing the pending flag and then launching a save in the given
 * scope: kind 0 saves it as the wallpaper image, kind 1 as the dial photo.
 */
package app.torvetro.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Secilen gorsel Uri'sini kaydeder: 0 duvar kagidi resmi, 1 kadran fotografi. */
class PhotoPickerCallback private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val pendingState: MutableState<Boolean>,
    private val extra: Any?,
    private val context: Context,
    private val state: MutableState<String?>,
) : (Uri) -> Unit {

    /**
     * Kind 0 keeps the onSaved callback in extra, and invoke casts it back, so the type held in
     * extra must match the kind.
     */
    constructor(scope: CoroutineScope, pendingState: MutableState<Boolean>, onSaved: (String) -> Unit, context: Context, state: MutableState<String?>) :
        this(0, scope, pendingState, onSaved, context, state)

    /**
     * Kind 1 keeps the version counter in extra instead.
     */
    constructor(scope: CoroutineScope, pendingState: MutableState<Boolean>, context: Context, state: MutableState<String?>, version: MutableIntState) :
        this(1, scope, pendingState, version, context, state)

    override fun invoke(uri: Uri) {
        when (kind) {
            0 -> {
                // The flag is cleared on the calling thread before the save coroutine starts.
                pendingState.value = false
                @Suppress("UNCHECKED_CAST")
                val onSaved = extra as (String) -> Unit
                scope.launch { saveWallpaperImage(onSaved, context, uri, state) }
            }
            else -> {
                pendingState.value = false
                val version = extra as MutableIntState
                scope.launch { saveDialPhoto(context, uri, state, version) }
            }
        }
    }
}
