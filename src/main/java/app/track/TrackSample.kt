package app.track

/** One pointer sample of a drag, as the drag callbacks take it: Compose's PointerInputChange. */
typealias TrackSample = androidx.compose.ui.input.pointer.PointerInputChange
