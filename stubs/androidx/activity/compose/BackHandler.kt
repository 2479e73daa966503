// Stand-in for androidx.activity.compose.BackHandler (androidx.activity is an Android-only AAR that no registry serves as a jar).
package androidx.activity.compose

import androidx.compose.runtime.Composable

/** Calls onBack on a back gesture while enabled: hands on to Compose's own BackHandler. */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    androidx.compose.ui.backhandler.BackHandler(enabled, onBack)
}
