package app.support

import androidx.lifecycle.LifecycleOwner

/**
 * The owner whose lifecycle LifecycleObserverEffect's observer (ResumedStateObserver) reads: that
 * observer's constructor takes a LifecycleOwner in this place.
 */
typealias DualFlag = LifecycleOwner
