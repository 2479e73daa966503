package app.ui2

/**
 * The observer LifecycleObserverEffect adds: ResumedStateObserver (owner, state, lambda id 0 or 1;
 * both ids keep the state equal to "owner at least RESUMED").
 */
typealias FetchStarter = ResumedStateObserver
