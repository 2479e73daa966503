package zenrotia

/** The animator duration scale observer (app.zenrotia.ContentChangeObserver). */
typealias AnimationScaleObserver = app.zenrotia.ContentChangeObserver
