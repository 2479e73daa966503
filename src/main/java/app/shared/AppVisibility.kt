package app.shared

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/** Uygulamanın bir ekranı görünür mü (süreç yaşam döngüsü en az STARTED). */
object AppVisibility {
    fun isForeground(): Boolean = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
