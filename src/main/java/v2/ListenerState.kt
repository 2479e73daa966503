package v2

/** A listener's lifecycle flag: LifecycleObserver kind 2 keeps [started] true between ON_START and ON_STOP. */
class ListenerState {
    var started = false
}
