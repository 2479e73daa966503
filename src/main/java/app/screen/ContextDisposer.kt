package app.screen

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.dial.CommunityGuard

/**
 * The disposer a screen effect returns for [context]; [kind] 1 = the community dial's launch guard (SwitchLambda):
 * leaving the dial writes the exit time into its last launch record.
 */
class ContextDisposer(val context: Context, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 1) CommunityGuard.cikisiKaydet()
    }
}
