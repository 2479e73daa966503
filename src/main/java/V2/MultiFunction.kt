package V2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Shrunk name of app.torvetro.ui.MultiFunction where a DisposableEffect takes it as its effect
 * (kind 13: the effect's DisposableAction(0)); the kind picks the same branch there.
 */
class MultiFunction(@JvmField val id: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        app.torvetro.ui.MultiFunction(id).invoke(scope) as DisposableEffectResult
}
