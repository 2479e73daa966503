package app.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import dashboard.CardStore
import dashboard.KartDuzeni

/**
 * A button action over a context and a state, by kind:
 * - 2, "pp.hazirDuzen": puts the layout back to its profile's ready lists (no longer custom);
 * - 3, the accessibility settings button: opens them; the state remembers whether they could not be opened.
 */
class ContextStateAction(private val context: Context, private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val profile = (state.value as KartDuzeni).profil
                CardStore.degistir(context, KartDuzeni(profile, profile.park, profile.surus, profile.sarj, false))
            }
            3 -> {
                val result = runCatching {
                    context.startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                state.value = result.isFailure
            }
        }
        return Unit
    }
}
