/*
 * A Function1 adapter that sends an integer setting through sendSeatSaveRequest and forwards the
 * outcome to callback.ping.
 */
package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState

internal class SettingSender(
    private val context: Context,
    private val setting: ScreenState,
    private val callback: PageStateHolder,
    private val kind: Int,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        // kind 0 sends the value under "hava"; any other kind, not just 1, sends it under
        // "rejenSeviye".
        return when (this.kind) {
            0 -> sendSeatSaveRequest(context, setting, "hava", value) { ok, message ->
                callback.ping(ok, message)
            }

            else -> sendSeatSaveRequest(context, setting, "rejenSeviye", value) { ok, message ->
                callback.ping(ok, message)
            }
        }
    }

}
