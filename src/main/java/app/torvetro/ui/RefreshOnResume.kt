package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Recomposes the calling screen each time the activity resumes, so what it reads on composition
 * (permissions, settings changed elsewhere) is read again. Non-restartable, so the resume count
 * read here belongs to the caller's scope.
 */
@Composable
@NonRestartableComposable
fun RefreshOnResume() {
    val owner = LocalLifecycleOwner.current
    val resumes = remember { mutableIntStateOf(0) }
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) resumes.intValue++ }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    resumes.intValue
}
