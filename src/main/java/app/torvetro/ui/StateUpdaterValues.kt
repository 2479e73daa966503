package app.torvetro.ui

/*
 * The value types StateUpdater's kinds 0 and 1 cast to before storing them in a state. No caller in
 * the tree passes or names them further, so any value is taken as it is.
 */
typealias ProfileSampleHolder = Any
typealias DragItem = Any
