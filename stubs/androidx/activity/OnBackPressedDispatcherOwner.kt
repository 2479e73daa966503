// Stand-in for androidx.activity.OnBackPressedDispatcherOwner (an Android-only AAR that no registry serves as a jar).
package androidx.activity

import androidx.lifecycle.LifecycleOwner

/** A LifecycleOwner that has an OnBackPressedDispatcher (ComponentActivity is one). */
interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
